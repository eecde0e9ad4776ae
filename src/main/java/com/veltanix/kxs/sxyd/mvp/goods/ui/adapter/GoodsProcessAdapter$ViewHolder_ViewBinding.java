/*
 * Binds the view fields of GoodsProcessAdapter.ViewHolder to the views of one inflated row, and
 * clears them again on unbind. ButterKnife.bind in that holder's constructor resolves to this
 * class by name. findRequiredView and findRequiredViewAsType throw if an id is absent or of the
 * wrong type, so the row layout must contain all five views.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veltanix.kxs.sxyd.R;

public class GoodsProcessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsProcessAdapter.ViewHolder target;

  @UiThread
  public GoodsProcessAdapter$ViewHolder_ViewBinding(GoodsProcessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundedImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsProcessAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null on the
    // first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.ivImg = null;
    target.viewLine = null;
    target.viewLine1 = null;
  }
}
