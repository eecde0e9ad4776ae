/*
 * Binds DialogCategoryActivity's list and tab views and routes clicks on the backdrop view, the
 * close icon and the confirm button to its onClick. The one-argument constructor searches from the
 * window's decor view, so the activity's layout must already be set. Each clicked view is kept in
 * a field so unbind can remove its listener, and unbind also nulls the activity's view fields. A
 * second unbind throws IllegalStateException.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class DialogCategoryActivity_ViewBinding implements Unbinder {
  private DialogCategoryActivity target;

  private View viewDialogCategoryV;

  private View viewCancel;

  private View viewConfirm;

  @UiThread
  public DialogCategoryActivity_ViewBinding(DialogCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogCategoryActivity_ViewBinding(final DialogCategoryActivity target, View source) {
    this.target = target;

    // These are required lookups: a missing id or a view of another type fails here instead of
    // leaving the field null.
    target.listView = Utils.findRequiredViewAsType(source, R.id.dialog_category_lv, "field 'listView'", ListView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dialog_category_tl, "field 'tabLayout'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_category_v, "method 'onClick'");
    viewDialogCategoryV = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // finished dispatching, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_category_cancel_iv, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_category_confirm_tv, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later unbind hits the guard above.
    this.target = null;

    target.listView = null;
    target.tabLayout = null;

    viewDialogCategoryV.setOnClickListener(null);
    viewDialogCategoryV = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
