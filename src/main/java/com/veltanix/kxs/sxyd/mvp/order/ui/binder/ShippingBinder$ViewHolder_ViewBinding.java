/*
 * Butter Knife view binding for ShippingBinder.ViewHolder. The constructor finds the time and
 * content text views and the two connector line views in the inflated row, and throws if any id is
 * missing. unbind nulls all four fields and rejects a repeat call.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class ShippingBinder$ViewHolder_ViewBinding implements Unbinder {
  private ShippingBinder.ViewHolder target;

  @UiThread
  public ShippingBinder$ViewHolder_ViewBinding(ShippingBinder.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.binder_shipping_tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.binder_shipping_tv_content, "field 'tvContent'", TextView.class);
    // The connector lines are fetched as plain Views with no type cast, which matches their View
    // type in the holder, where only their visibility is toggled.
    target.vTopLine = Utils.findRequiredView(source, R.id.binder_shipping_v_topline, "field 'vTopLine'");
    target.vBottomLine = Utils.findRequiredView(source, R.id.binder_shipping_v_bottomline, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvContent = null;
    target.vTopLine = null;
    target.vBottomLine = null;
  }
}
