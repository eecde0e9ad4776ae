/*
 * Looks up views in a GoodsProcessFragment's inflated layout, stores them in the fragment's
 * fields, and sends clicks on five of them to the fragment's single onClick method. Each lookup
 * throws if its id is missing from the layout or the view has the wrong class. The constructor
 * must run before the fragment reads those fields. unbind clears the fields and listeners and may
 * run only once per binding.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class GoodsProcessFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; null after unbind, which marks this binding as
   * used up.
   */
  private GoodsProcessFragment target;

  /**
   * The clickable views are held here as well as in the fragment, so unbind can still detach their
   * listeners after the fragment's fields are nulled.
   */
  private View cartView;

  private View seeProductView;

  private View orderOrderView;

  private View interestView;

  private View onkeyView;

  @UiThread
  public GoodsProcessFragment_ViewBinding(final GoodsProcessFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the exception thrown when the id is absent or the
    // view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xr_product_cp, "field 'recyclerView'", RecyclerView.class);
    // Fetched as a plain View first because the same view is both a field and a click source;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.iv_goods_process_cart, "field 'ivCart' and method 'onClick'");
    target.ivCart = Utils.castView(view, R.id.iv_goods_process_cart, "field 'ivCart'", ImageView.class);
    cartView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread post, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click sources share this one handler, so onClick must tell them apart by the id
        // of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_product, "field 'tvSeeProduct' and method 'onClick'");
    target.tvSeeProduct = Utils.castView(view, R.id.tv_see_product, "field 'tvSeeProduct'", TextView.class);
    seeProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_order, "field 'tvOrderOrder' and method 'onClick'");
    target.tvOrderOrder = Utils.castView(view, R.id.tv_order_order, "field 'tvOrderOrder'", TextView.class);
    orderOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two layouts are only stored; no click listener is attached.
    target.llTwoButton = Utils.findRequiredViewAsType(source, R.id.ll_two_button, "field 'llTwoButton'", LinearLayout.class);
    target.llTwoButtonInterest = Utils.findRequiredViewAsType(source, R.id.ll_two_button_interest, "field 'llTwoButtonInterest'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_interest, "field 'tvInterest' and method 'onClick'");
    target.tvInterest = Utils.castView(view, R.id.tv_order_interest, "field 'tvInterest'", TextView.class);
    interestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_onkey, "field 'tvOrderOnkey' and method 'onClick'");
    target.tvOrderOnkey = Utils.castView(view, R.id.tv_order_onkey, "field 'tvOrderOnkey'", TextView.class);
    onkeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noProcessLl = Utils.findRequiredViewAsType(source, R.id.noProcessLl, "field 'noProcessLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsProcessFragment target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any later call.
    this.target = null;

    target.recyclerView = null;
    target.ivCart = null;
    target.tvSeeProduct = null;
    target.tvOrderOrder = null;
    target.llTwoButton = null;
    target.llTwoButtonInterest = null;
    target.tvInterest = null;
    target.tvOrderOnkey = null;
    target.noProcessLl = null;

    // Removing the listeners drops the views' hold on the anonymous classes, which capture the
    // fragment through target.
    cartView.setOnClickListener(null);
    cartView = null;
    seeProductView.setOnClickListener(null);
    seeProductView = null;
    orderOrderView.setOnClickListener(null);
    orderOrderView = null;
    interestView.setOnClickListener(null);
    interestView = null;
    onkeyView.setOnClickListener(null);
    onkeyView = null;
  }
}
