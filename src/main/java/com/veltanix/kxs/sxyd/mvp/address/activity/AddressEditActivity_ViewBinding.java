/*
 * Connects AddressEditActivity to its layout. The constructor finds six views by id and stores
 * them in the activity's fields, then attaches debounced click listeners to four views that all
 * forward to the activity's single onClick method. unbind undoes all of this and may run only once
 * per binding.
 */
package com.veltanix.kxs.sxyd.mvp.address.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here is how a second unbind call is detected.
   */
  private AddressEditActivity target;

  /**
   * The four click views are kept so that unbind can detach their listeners.
   */
  private View regionView;

  private View backView;

  private View resolveView;

  private View saveView;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Searches from the window's decor view. Each required lookup throws if its id is absent, so
    // the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.etResolve = Utils.findRequiredViewAsType(source, R.id.activity_address_edit_resolve_et, "field 'etResolve'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_address_edit_name_et, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.activity_address_edit_mobile_et, "field 'etMobile'", EditText.class);
    // tvRegion is both a field and a click target, so it is found once as a View, cast for the
    // field and kept in regionView.
    view = Utils.findRequiredView(source, R.id.activity_address_edit_region_tv, "field 'tvRegion' and method 'onClick'");
    target.tvRegion = Utils.castView(view, R.id.activity_address_edit_region_tv, "field 'tvRegion'", TextView.class);
    regionView = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap does not run onClick
    // twice. onClick must tell the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.activity_address_edit_detail_et, "field 'etDetail'", EditText.class);
    // back, resolve and save are bound for clicks only, and no activity field holds them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_address_edit_resolve_tv, "method 'onClick'");
    resolveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_address_edit_save_tv, "method 'onClick'");
    saveView = view;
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
    AddressEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etResolve = null;
    target.etName = null;
    target.etMobile = null;
    target.tvRegion = null;
    target.etDetail = null;

    // Clearing the listeners drops each anonymous listener, and each of those holds the final
    // target reference.
    regionView.setOnClickListener(null);
    regionView = null;
    backView.setOnClickListener(null);
    backView = null;
    resolveView.setOnClickListener(null);
    resolveView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
