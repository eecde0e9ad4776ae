/*
 * Butter Knife view binding for PictureBinder.ViewHolder. The constructor looks up the picture and
 * close views by id in the inflated row, and fails if either is missing or is not an ImageView.
 * unbind nulls both fields.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class PictureBinder$ViewHolder_ViewBinding implements Unbinder {
  private PictureBinder.ViewHolder target;

  @UiThread
  public PictureBinder$ViewHolder_ViewBinding(PictureBinder.ViewHolder target, View source) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.binder_picture_riv, "field 'ivPicture'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.binder_picture_iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureBinder.ViewHolder target = this.target;
    // Clearing target first makes unbind one-shot, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.ivClose = null;
  }
}
