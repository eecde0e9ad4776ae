/*
 * Attaches the sample supply screen's views to the fields of a SupplySampleActivity and sends
 * clicks on four of them to its onClick, using ButterKnife's helpers. Binding happens once, in the
 * constructor, against a given root view or the window's decor view. The clickable views are also
 * kept here so that unbind can detach their listeners after clearing the activity's fields. unbind
 * may run only once.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class SupplySampleActivity_ViewBinding implements Unbinder {
  private SupplySampleActivity target;

  /**
   * These are held only so unbind can remove the click listeners. The activity itself gets no
   * field for ll_address, back and ll_selAddress.
   */
  private View submitSampleView;
  private View addressView;
  private View backView;
  private View selAddressView;

  @UiThread
  public SupplySampleActivity_ViewBinding(SupplySampleActivity target) {
    // With no root given, the whole window's decor view is searched, so setContentView must have
    // run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplySampleActivity_ViewBinding(final SupplySampleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent or the view is not of the given
    // class. The quoted text names the field in that message.
    target.flDesContent = Utils.findRequiredViewAsType(source, R.id.fl_des_content, "field 'flDesContent'", FrameLayout.class);
    target.etSaleChannel = Utils.findRequiredViewAsType(source, R.id.et_sale_channel, "field 'etSaleChannel'", EditText.class);
    target.etSaleNum = Utils.findRequiredViewAsType(source, R.id.et_sale_num, "field 'etSaleNum'", EditText.class);
    target.etContactUser = Utils.findRequiredViewAsType(source, R.id.et_contact_user, "field 'etContactUser'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.etDesLogs = Utils.findRequiredViewAsType(source, R.id.et_des_logs, "field 'etDesLogs'", EditText.class);
    // The submit view is looked up once and serves both as the field and as a click source, so the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.tv_submit_sample, "field 'tvSubmitSample' and method 'onClick'");
    target.tvSubmitSample = Utils.castView(view, R.id.tv_submit_sample, "field 'tvSubmitSample'", TextView.class);
    submitSampleView = view;
    // The debouncing listener lets one click through and drops the others until it re-enables
    // itself on the next main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // ll_address, back and ll_selAddress get no field, only a listener. All four listeners call
    // the same onClick, which receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    addressView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_selAddress, "method 'onClick'");
    selAddressView = view;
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
    SupplySampleActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flDesContent = null;
    target.etSaleChannel = null;
    target.etSaleNum = null;
    target.etContactUser = null;
    target.etContactPhone = null;
    target.tvAddress = null;
    target.etAddressDetail = null;
    target.etDesLogs = null;
    target.tvSubmitSample = null;
    target.title = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listeners that captured it.
    submitSampleView.setOnClickListener(null);
    submitSampleView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    backView.setOnClickListener(null);
    backView = null;
    selAddressView.setOnClickListener(null);
    selAddressView = null;
  }
}
