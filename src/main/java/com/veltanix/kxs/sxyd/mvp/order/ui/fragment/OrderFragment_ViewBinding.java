/*
 * Binds an OrderFragment's views from a root view and wires one click handler, then undoes it all
 * on unbind. The constructor lets the list base binding run first, looks up four required views
 * plus one clickable view, and keeps the target and that view so unbind can clear fields and
 * detach the listener before calling the base unbind.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.base.ListBaseFragment_ViewBinding;

public class OrderFragment_ViewBinding extends ListBaseFragment_ViewBinding {
  private OrderFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View view7f090312;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    super(target, source);
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_order_tab, "field 'tabLayout'", TabLayout.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.fragment_order_search_et, "field 'etKeyword'", EditText.class);
    target.noOrderLl = Utils.findRequiredViewAsType(source, R.id.noOrderLl, "field 'noOrderLl'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.fragment_order_allorder_tv, "method 'onClick'");
    view7f090312 = view;
    // Clicks pass through a debouncing listener, so rapid repeated taps are dropped before
    // reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // Because target is nulled next, a second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tabLayout = null;
    target.etKeyword = null;
    target.noOrderLl = null;

    // The listener is detached before the base unbind, while this reference is still valid.
    view7f090312.setOnClickListener(null);
    view7f090312 = null;

    super.unbind();
  }
}
