/*
 * Binds ManyAddressActivity's views and click handlers, and later releases them. The constructor
 * looks up the list, title, right and confirm views in a root view and stores them in the
 * activity's fields. It also routes clicks on the right, confirm and back views to the activity's
 * onClick. unbind clears the fields and listeners and may be called only once.
 */
package com.veltanix.kxs.sxyd.mvp.address.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class ManyAddressActivity_ViewBinding implements Unbinder {
  private ManyAddressActivity target;

  /**
   * Held so unbind can detach the listeners; the back view has no field in the activity and is
   * kept only here.
   */
  private View rightView;
  private View signView;
  private View backView;

  @UiThread
  public ManyAddressActivity_ViewBinding(ManyAddressActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManyAddressActivity_ViewBinding(final ManyAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or has the wrong type, and the message names the
    // field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.activity_manyaddress_lv, "field 'listView'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.right, "field 'tvRight'", TextView.class);
    rightView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manyaddress_sign_tv, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.activity_manyaddress_sign_tv, "field 'tvSign'", TextView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    ManyAddressActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of reaching the already
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvSign = null;

    rightView.setOnClickListener(null);
    rightView = null;
    signView.setOnClickListener(null);
    signView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
