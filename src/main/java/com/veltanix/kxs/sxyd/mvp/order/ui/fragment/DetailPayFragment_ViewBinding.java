/*
 * Binds DetailPayFragment's views directly as an Unbinder. The constructor looks up the recycler
 * view, the status and amount text views and the bottom bar, all of them required, and attaches a
 * debounced click listener to the submit view that calls OnCLick. unbind nulls every bound field,
 * detaches the listener and throws if called a second time.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class DetailPayFragment_ViewBinding implements Unbinder {
  private DetailPayFragment target;

  private View view2131296663;

  @UiThread
  public DetailPayFragment_ViewBinding(final DetailPayFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_orderdetail_pay_rv, "field 'recyclerView'", RecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.fragment_orderdetail_pay_tv_status, "field 'tvStatus'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.fragment_orderdetail_pay_tv_pay, "field 'tvPay'", TextView.class);
    target.llBottom = Utils.findRequiredView(source, R.id.fragment_orderdetail_pay_ll_bottom, "field 'llBottom'");
    // The submit view has no field on the fragment; it is kept only here so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.fragment_orderdetail_pay_tv_submit, "method 'OnCLick'");
    view2131296663 = view;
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
    DetailPayFragment target = this.target;
    // A repeated unbind fails here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvStatus = null;
    target.tvPay = null;
    target.llBottom = null;

    view2131296663.setOnClickListener(null);
    view2131296663 = null;
  }
}
