/*
 * Binds ConfirmOrderActivity's views and click handlers with ButterKnife. The constructor finds
 * eight required views by id and assigns them to the activity's fields, then routes clicks on back
 * and the pay button to OnCLick through debouncing listeners. unbind() reverses all of this and
 * may run only once per binding.
 */
package com.veltanix.kxs.sxyd.mvp.cart.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View backView;

  private View goPayView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // With no explicit root, lookups search the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.ivGoodsThumb = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_thumb_iv, "field 'ivGoodsThumb'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_name_tv, "field 'tvGoodsName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_location_tv, "field 'tvLocation'", TextView.class);
    target.lvReceiveInfo = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_lv, "field 'lvReceiveInfo'", ListView.class);
    target.lvPayway = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_pay_lv, "field 'lvPayway'", ListView.class);
    target.tvTotleNum = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_totlenum_tv, "field 'tvTotleNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_money_tv, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnCLick'");
    backView = view;
    // DebouncingOnClickListener ignores taps that arrive too close together, which helps keep a
    // double tap from sending two pay requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_confirm_order_gopay_tv, "method 'OnCLick'");
    goPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind() throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivGoodsThumb = null;
    target.tvGoodsName = null;
    target.tvLocation = null;
    target.lvReceiveInfo = null;
    target.lvPayway = null;
    target.tvTotleNum = null;
    target.tvMoney = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listener classes.
    backView.setOnClickListener(null);
    backView = null;
    goPayView.setOnClickListener(null);
    goPayView = null;
  }
}
