/*
 * Butter Knife view binding for StatusBottomBinder.ViewHolder. The constructor resolves eleven
 * views by id from the inflated row: the status texts, the timeline line and circle, the
 * description and finish images and texts, and the operator label pair. unbind nulls the same
 * eleven fields. Every lookup is required, so a layout that lacks any id, or holds a view of
 * another type there, throws while the holder is created.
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

public class StatusBottomBinder$ViewHolder_ViewBinding implements Unbinder {
  private StatusBottomBinder.ViewHolder target;

  @UiThread
  public StatusBottomBinder$ViewHolder_ViewBinding(StatusBottomBinder.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.binder_status_tv_time, "field 'tvTime'", TextView.class);
    // vLine and line are plain Views because the binder only sets their background colour or
    // visibility.
    target.vLine = Utils.findRequiredView(source, R.id.binder_status_v_line, "field 'vLine'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.binder_status_tv_title, "field 'tvTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.binder_status_riv, "field 'imageView'", ImageView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.binder_status_iv_circle, "field 'ivStatus'", ImageView.class);
    target.tvControlDes = Utils.findRequiredViewAsType(source, R.id.tv_control_des, "field 'tvControlDes'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.imgFinish = Utils.findRequiredViewAsType(source, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    target.tvFinishDes = Utils.findRequiredViewAsType(source, R.id.tv_finish_des, "field 'tvFinishDes'", TextView.class);
    target.tvUserAll = Utils.findRequiredViewAsType(source, R.id.tv_userAll, "field 'tvUserAll'", TextView.class);
    // tv_userAllTv holds the operator value, while tv_userAll holds its fixed label.
    target.tvUserAllT = Utils.findRequiredViewAsType(source, R.id.tv_userAllTv, "field 'tvUserAllT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusBottomBinder.ViewHolder target = this.target;
    // Nulling target before the fields makes unbind one-shot, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.vLine = null;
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
