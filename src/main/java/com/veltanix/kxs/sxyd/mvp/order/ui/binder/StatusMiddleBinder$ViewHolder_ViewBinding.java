/*
 * Assigns each view field of a StatusMiddleBinder.ViewHolder to the view with the matching id
 * inside the row's root view, and sets those fields back to null on unbind. The constructor
 * performs all twelve lookups at once. A layout missing any of these ids therefore fails when the
 * holder is built, not later at bind time. Each instance can be unbound only once, because the
 * second call throws.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class StatusMiddleBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose package-visible fields are assigned directly. unbind sets this reference to null
   * to mark the binding as spent.
   */
  private StatusMiddleBinder.ViewHolder target;

  @UiThread
  public StatusMiddleBinder$ViewHolder_ViewBinding(StatusMiddleBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given type. The quoted field
    // name goes into the exception raised when the view is missing or has another type.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.binder_status_tv_time, "field 'tvTime'", TextView.class);
    target.vTopLine = Utils.findRequiredView(source, R.id.binder_status_v_topline, "field 'vTopLine'");
    target.vBottomLine = Utils.findRequiredView(source, R.id.binder_status_v_bottomline, "field 'vBottomLine'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.binder_status_tv_title, "field 'tvTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.binder_status_riv, "field 'imageView'", ImageView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.binder_status_iv_circle, "field 'ivStatus'", ImageView.class);
    target.tvControlDes = Utils.findRequiredViewAsType(source, R.id.tv_control_des, "field 'tvControlDes'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.imgFinish = Utils.findRequiredViewAsType(source, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    target.tvFinishDes = Utils.findRequiredViewAsType(source, R.id.tv_finish_des, "field 'tvFinishDes'", TextView.class);
    target.tvUserAll = Utils.findRequiredViewAsType(source, R.id.tv_userAll, "field 'tvUserAll'", TextView.class);
    target.tvUserAllT = Utils.findRequiredViewAsType(source, R.id.tv_userAllTv, "field 'tvUserAllT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusMiddleBinder.ViewHolder target = this.target;
    // A second unbind throws here. The holder reference is dropped before its fields are cleared,
    // so even a partial clear cannot be repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the holder no longer keeps the row's views reachable after
    // unbinding.
    target.tvTime = null;
    target.vTopLine = null;
    target.vBottomLine = null;
    target.tvTitle = null;
    target.imageView = null;
    target.ivStatus = null;
    target.tvControlDes = null;
    target.line = null;
    target.imgFinish = null;
    target.tvFinishDes = null;
    target.tvUserAll = null;
    target.tvUserAllT = null;
  }
}
