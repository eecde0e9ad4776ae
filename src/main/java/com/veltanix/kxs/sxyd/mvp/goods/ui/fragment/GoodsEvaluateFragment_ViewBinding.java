/*
 * Looks up the views of the goods evaluation layout under `source`, stores them in the fragment's
 * fields, and sends clicks on four of them to the fragment's single `onClick(View)`. The
 * constructor does all lookups in one pass and keeps a private reference to each clicked view.
 * `unbind` uses those references to detach the listeners, and it may be called only once per
 * instance.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.veltanix.kxs.sxyd.R;

public class GoodsEvaluateFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by `unbind`; null is the signal the guard in `unbind`
   * checks to reject a second call.
   */
  private GoodsEvaluateFragment target;

  /**
   * These hold the four views that got listeners, so `unbind` can remove them;
   * `iv_goods_process_cart` has no fragment field, so this is its only reference.
   */
  private View tvSeeProductView;
  private View tvOrderOrderView;
  private View tvOrderOnkeyView;
  private View ivGoodsProcessCartView;

  @UiThread
  public GoodsEvaluateFragment_ViewBinding(final GoodsEvaluateFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is absent under `source` or the view has another
    // class; the quoted text names the field in that error.
    target.rvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_goods_evaluate, "field 'rvEvaluate'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLoadMoreLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_see_product, "field 'tvSeeProduct' and method 'onClick'");
    target.tvSeeProduct = Utils.castView(view, R.id.tv_see_product, "field 'tvSeeProduct'", TextView.class);
    tvSeeProductView = view;
    // Every listener forwards to the same `target.onClick`, so the fragment must tell the views
    // apart by the one passed in; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_order, "field 'tvOrderOrder' and method 'onClick'");
    target.tvOrderOrder = Utils.castView(view, R.id.tv_order_order, "field 'tvOrderOrder'", TextView.class);
    tvOrderOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_onekey, "field 'tvOrderOnkey' and method 'onClick'");
    target.tvOrderOnkey = Utils.castView(view, R.id.tv_order_onekey, "field 'tvOrderOnkey'", TextView.class);
    tvOrderOnkeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // In this layout `llTwoButton` and `tvInterest` are plain field bindings with no listener.
    target.llTwoButton = Utils.findRequiredViewAsType(source, R.id.ll_two_button, "field 'llTwoButton'", LinearLayout.class);
    target.llTwoButtonInterest = Utils.findRequiredViewAsType(source, R.id.ll_two_button_interest, "field 'llTwoButtonInterest'", LinearLayout.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_order_interest, "field 'tvInterest'", TextView.class);
    target.noEvaluateLl = Utils.findRequiredViewAsType(source, R.id.noEvaluateLl, "field 'noEvaluateLl'", LinearLayout.class);
    // This is a click-only binding: the view is not assigned to any fragment field.
    view = Utils.findRequiredView(source, R.id.iv_goods_process_cart, "method 'onClick'");
    ivGoodsProcessCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsEvaluateFragment target = this.target;
    // A second call fails here, because the line below cleared `target` on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEvaluate = null;
    target.refreshLayout = null;
    target.tvSeeProduct = null;
    target.tvOrderOrder = null;
    target.tvOrderOnkey = null;
    target.llTwoButton = null;
    target.llTwoButtonInterest = null;
    target.tvInterest = null;
    target.noEvaluateLl = null;

    // Removing each listener drops the anonymous object that holds the fragment, so views that
    // outlive the binding stop delivering clicks to it.
    tvSeeProductView.setOnClickListener(null);
    tvSeeProductView = null;
    tvOrderOrderView.setOnClickListener(null);
    tvOrderOrderView = null;
    tvOrderOnkeyView.setOnClickListener(null);
    tvOrderOnkeyView = null;
    ivGoodsProcessCartView.setOnClickListener(null);
    ivGoodsProcessCartView = null;
  }
}
