/*
 * Binds OneSendListActivity's view fields and click handler to views found under a root view,
 * after the base binding has done its own part. Each clickable view is kept in a field so that
 * unbind can detach its listener. All five listeners forward to the activity's OnClick, which
 * tells them apart by view id.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.base.ListBaseActivity_ViewBinding;

public class OneSendListActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private OneSendListActivity target;

  /**
   * Keeps the sort tab's view so unbind can remove its listener.
   */
  private View view2131296376;

  private View view2131296374;

  private View view2131296375;

  private View view2131296377;

  private View view2131296437;

  @UiThread
  public OneSendListActivity_ViewBinding(OneSendListActivity target) {
    // Uses the window's decor view as the root, so each id is searched for in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneSendListActivity_ViewBinding(final OneSendListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.title_search_et, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_onesend_new_tv, "field 'tvSendWay' and method 'OnClick'");
    target.tvSendWay = Utils.castView(view, R.id.activity_onesend_new_tv, "field 'tvSendWay'", TextView.class);
    view2131296376 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // it after the previous click, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_onesend_all_tv, "field 'tvAll' and method 'OnClick'");
    target.tvAll = Utils.castView(view, R.id.activity_onesend_all_tv, "field 'tvAll'", TextView.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_onesend_area_tv, "field 'tvArea' and method 'OnClick'");
    target.tvArea = Utils.castView(view, R.id.activity_onesend_area_tv, "field 'tvArea'", TextView.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_onesend_way_ll, "field 'vWay' and method 'OnClick'");
    // vWay is declared as a plain View, so no cast is needed.
    target.vWay = view;
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.lvWay = Utils.findRequiredViewAsType(source, R.id.activity_onesend_way_lv, "field 'lvWay'", ListView.class);
    // The back view has no field; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneSendListActivity target = this.target;
    // A second unbind throws instead of setting the fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.editText = null;
    target.tvSendWay = null;
    target.tvAll = null;
    target.tvArea = null;
    target.vWay = null;
    target.lvWay = null;

    // Detaching the listeners stops these views from keeping the activity reachable after
    // unbinding.
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;

    // The base binding clears its own fields last.
    super.unbind();
  }
}
