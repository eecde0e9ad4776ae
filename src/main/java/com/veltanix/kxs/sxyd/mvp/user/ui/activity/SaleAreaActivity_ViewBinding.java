/*
 * Binds SaleAreaActivity's list view field and sends clicks from the background, confirm and
 * cancel views to its OnClick method. It keeps each clickable view in a private reference so
 * unbind can detach its listener. unbind clears the field, the listeners and the target, and it
 * throws if called again.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class SaleAreaActivity_ViewBinding implements Unbinder {
  private SaleAreaActivity target;

  private View view2131296550;

  private View view2131296546;

  private View view2131296545;

  @UiThread
  public SaleAreaActivity_ViewBinding(SaleAreaActivity target) {
    // Searches the whole inflated window layout, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleAreaActivity_ViewBinding(final SaleAreaActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.dialog_salearea_lv, "field 'listView'", ListView.class);
    // These three views have method bindings only, so the private references are the sole way
    // unbind reaches them.
    view = Utils.findRequiredView(source, R.id.dialog_salearea_v, "method 'OnClick'");
    view2131296550 = view;
    // The debouncing listener ignores a repeated click that arrives before the current one has
    // finished dispatching, so a double tap on confirm sets the result once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_salearea_confirm_tv, "method 'OnClick'");
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_salearea_cancel_iv, "method 'OnClick'");
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleAreaActivity target = this.target;
    // Clearing target right after this check makes any second unbind fail here instead of touching
    // views set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
  }
}
