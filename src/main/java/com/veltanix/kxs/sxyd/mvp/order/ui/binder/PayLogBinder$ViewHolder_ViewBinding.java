/*
 * Fills the seven view fields of a PayLogBinder.ViewHolder from the inflated payment-record row
 * and nulls them on unbind. The five text fields are type-checked as TextView, and the two lines
 * are taken as plain Views. A missing id throws while the holder is built.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class PayLogBinder$ViewHolder_ViewBinding implements Unbinder {
  private PayLogBinder.ViewHolder target;

  @UiThread
  public PayLogBinder$ViewHolder_ViewBinding(PayLogBinder.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the exception text if this id is missing or is not a
    // TextView.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.binder_paylog_tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.binder_paylog_tv_status, "field 'tvStatus'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.binder_paylog_tv_money, "field 'tvMoney'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.binder_paylog_tv_account, "field 'tvAccount'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.binder_paylog_tv_paytype, "field 'tvPayType'", TextView.class);
    target.vTopLine = Utils.findRequiredView(source, R.id.binder_paylog_v_topline, "field 'vTopLine'");
    target.vBottomLine = Utils.findRequiredView(source, R.id.binder_paylog_v_bottomline, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PayLogBinder.ViewHolder target = this.target;
    // unbind runs only once: target is nulled first, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tvTime = null;
    target.tvStatus = null;
    target.tvMoney = null;
    target.tvAccount = null;
    target.tvPayType = null;
    target.vTopLine = null;
    target.vBottomLine = null;
  }
}
