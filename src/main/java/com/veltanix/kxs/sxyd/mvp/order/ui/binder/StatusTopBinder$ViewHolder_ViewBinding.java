/*
 * Assigns each view field of a StatusTopBinder.ViewHolder to the view with the matching id in the
 * row's root view, and sets the fields back to null on unbind. All eleven lookups happen in the
 * constructor. A layout missing an id or holding a view of the wrong type fails as soon as the
 * holder is created. unbind may run only once per instance.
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

public class StatusTopBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Target holder. A null value here means unbind has already run.
   */
  private StatusTopBinder.ViewHolder target;

  @UiThread
  public StatusTopBinder$ViewHolder_ViewBinding(StatusTopBinder.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name only labels the exception thrown when the id is absent from source or
    // the cast fails.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.binder_status_tv_time, "field 'tvTime'", TextView.class);
    target.tvControlDes = Utils.findRequiredViewAsType(source, R.id.tv_control_des, "field 'tvControlDes'", TextView.class);
    // vLine is looked up as a plain View, so any view type in the layout satisfies it.
    target.vLine = Utils.findRequiredView(source, R.id.binder_status_v_line, "field 'vLine'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.binder_status_tv_title, "field 'tvTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.binder_status_riv, "field 'imageView'", ImageView.class);
    target.imgFinish = Utils.findRequiredViewAsType(source, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    target.tvFinishDes = Utils.findRequiredViewAsType(source, R.id.tv_finish_des, "field 'tvFinishDes'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvUserAll = Utils.findRequiredViewAsType(source, R.id.tv_userAll, "field 'tvUserAll'", TextView.class);
    target.tvUserAllT = Utils.findRequiredViewAsType(source, R.id.tv_userAllTv, "field 'tvUserAllT'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.binder_status_iv_circle, "field 'ivStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusTopBinder.ViewHolder target = this.target;
    // Calling unbind twice throws here. The reference is cleared first, so a repeated call is
    // caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from keeping the inflated views reachable after
    // unbinding.
    target.tvTime = null;
    target.tvControlDes = null;
    target.vLine = null;
    target.tvTitle = null;
    target.imageView = null;
    target.imgFinish = null;
    target.tvFinishDes = null;
    target.line = null;
    target.tvUserAll = null;
    target.tvUserAllT = null;
    target.ivStatus = null;
  }
}
