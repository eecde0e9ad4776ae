/*
 * ButterKnife binding that ties CreateAfterSaleActivity's @BindView fields and its onClick handler
 * to views in its window, and undoes that on unbind. The one-argument constructor searches the
 * window's decor view; the two-argument one looks up title, etContent and recyclerView by id and
 * wires the submit and back views to onClick through debouncing listeners. The two view fields
 * keep those clicked views so unbind can remove their listeners.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class CreateAfterSaleActivity_ViewBinding implements Unbinder {
  private CreateAfterSaleActivity target;

  private View view2131296344;

  private View view2131296437;

  @UiThread
  public CreateAfterSaleActivity_ViewBinding(CreateAfterSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAfterSaleActivity_ViewBinding(final CreateAfterSaleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has another type, naming the
    // field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.activity_createaftersale_et, "field 'etContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_createaftersale_rv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_createaftersale_tv_submit, "method 'onClick'");
    view2131296344 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, alongside the
    // activity's own isSubmitting guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296437 = view;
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
    CreateAfterSaleActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etContent = null;
    target.recyclerView = null;

    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
  }
}
