/*
 * Fills the two image fields of an AddPicBinder.ViewHolder from its row view and clears them on
 * unbind. Each lookup throws if its id is absent or is not an ImageView, so the layout must keep
 * both ids.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class AddPicBinder$ViewHolder_ViewBinding implements Unbinder {
  private AddPicBinder.ViewHolder target;

  @UiThread
  public AddPicBinder$ViewHolder_ViewBinding(AddPicBinder.ViewHolder target, View source) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.binder_picture_riv, "field 'ivPicture'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.binder_picture_iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPicBinder.ViewHolder target = this.target;
    // A second unbind throws here, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.ivClose = null;
  }
}
