/*
 * Binds the title, amount and list views of SingleListActivity into its fields and routes clicks
 * on the back, add and order views to its OnCLick method. The three clickable views are kept in
 * private fields so unbind can detach their listeners after nulling the activity's fields; a
 * second unbind throws.
 */
package com.veltanix.kxs.sxyd.mvp.cart.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class SingleListActivity_ViewBinding implements Unbinder {
  private SingleListActivity target;

  private View view2131230781;

  private View view2131230885;

  private View view2131231124;

  @UiThread
  public SingleListActivity_ViewBinding(SingleListActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleListActivity_ViewBinding(final SingleListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.activity_single_list_money_tv, "field 'tvMoney'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.activity_single_list_lv, "field 'listView'", ListView.class);
    // Bound for its click only; the description spells the method OnCLick as the activity does and
    // appears in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnCLick'");
    view2131230781 = view;
    // DebouncingOnClickListener drops rapid repeat clicks; this anonymous listener keeps target
    // reachable until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_single_list_add_v, "method 'OnCLick'");
    view2131230885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_single_list_order_tv, "method 'OnCLick'");
    view2131231124 = view;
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
    SingleListActivity target = this.target;
    // Reaching this with target null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMoney = null;
    target.listView = null;

    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
  }
}
