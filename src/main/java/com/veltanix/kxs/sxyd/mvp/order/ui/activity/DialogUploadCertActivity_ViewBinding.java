/*
 * Wires DialogUploadCertActivity's amount field, proof image and two text buttons to its layout.
 * Clicks on the image, cancel and confirm views all go to the activity's onClick(View), which
 * switches on the view id. The three view references are kept so unbind() can detach their
 * listeners and drop the activity's fields.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class DialogUploadCertActivity_ViewBinding implements Unbinder {
  private DialogUploadCertActivity target;

  private View viewCert;

  private View viewCancel;

  private View viewConfirm;

  @UiThread
  public DialogUploadCertActivity_ViewBinding(DialogUploadCertActivity target) {
    // Lookups start at the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogUploadCertActivity_ViewBinding(final DialogUploadCertActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an EditText, naming the field in the message.
    target.etPay = Utils.findRequiredViewAsType(source, R.id.dialog_upload_cert_pay_et, "field 'etPay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_upload_cert_iv, "field 'ivCert' and method 'onClick'");
    target.ivCert = Utils.castView(view, R.id.dialog_upload_cert_iv, "field 'ivCert'", ImageView.class);
    viewCert = view;
    // All three listeners share onClick, and the debouncing base drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_upload_cert_cancel_tv, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_upload_cert_confirm_tv, "method 'onClick'");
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
    DialogUploadCertActivity target = this.target;
    // Calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPay = null;
    target.ivCert = null;

    // Detaching the listeners and nulling the fields lets the activity's views be freed once
    // unbound.
    viewCert.setOnClickListener(null);
    viewCert = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
