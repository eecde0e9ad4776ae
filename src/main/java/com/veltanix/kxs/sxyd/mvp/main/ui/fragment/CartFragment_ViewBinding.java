/*
 * Binds CartFragment's seven view fields under a given root, and routes taps on the single and
 * many tabs to onViewClicked. Unlike the activity binding it has no base binding, so its own
 * unbind clears every field and both listeners. @CallSuper requires any overriding unbind to call
 * this one. A second unbind throws, because target is nulled first.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  private View view2131297205;

  private View view2131297185;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    target.icClose = Utils.findRequiredViewAsType(source, R.id.fragment_cart_close_iv, "field 'icClose'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_cart_lv, "field 'listView'", ListView.class);
    // vMsg is kept as a plain View, so no type check is done for it.
    target.vMsg = Utils.findRequiredView(source, R.id.fragment_cart_msg_ll, "field 'vMsg'");
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    // The tv_single view is looked up once, cast into tvSingleTab, given the click listener and
    // also stored so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_single, "field 'tvSingleTab' and method 'onViewClicked'");
    target.tvSingleTab = Utils.castView(view, R.id.tv_single, "field 'tvSingleTab'", TextView.class);
    view2131297205 = view;
    // The debouncing listener ignores a tap that comes too soon after the one before.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both tabs share onViewClicked, which receives the tapped view as its argument.
    view = Utils.findRequiredView(source, R.id.tv_many, "field 'tvManyTab' and method 'onViewClicked'");
    target.tvManyTab = Utils.castView(view, R.id.tv_many, "field 'tvManyTab'", TextView.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noGoodLl = Utils.findRequiredViewAsType(source, R.id.noGoodLl, "field 'noGoodLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icClose = null;
    target.listView = null;
    target.vMsg = null;
    target.llTab = null;
    target.tvSingleTab = null;
    target.tvManyTab = null;
    target.noGoodLl = null;

    // Listeners are detached before the references are dropped, so the views stop calling back
    // into the fragment.
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
  }
}
