/*
 * Binds DetailLogisticFragment's views once the base class has bound its own. The constructor
 * finds the required create button and recycler view in the source layout, and stores the button
 * both as btnSubmit and as the click target that forwards to onClick. unbind reverses all of this
 * and may run only once.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.base.ListBaseFragment_ViewBinding;

public class DetailLogisticFragment_ViewBinding extends ListBaseFragment_ViewBinding {
  private DetailLogisticFragment target;

  private View view2131296658;

  @UiThread
  public DetailLogisticFragment_ViewBinding(final DetailLogisticFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, which is why the missing-view error
    // names both.
    target.btnSubmit = Utils.castView(
        view = Utils.findRequiredView(source, R.id.fragment_orderdetail_logistic_tv_create, "field 'btnSubmit' and method 'onClick'"),
        R.id.fragment_orderdetail_logistic_tv_create, "field 'btnSubmit'", TextView.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_orderdetail_logistic_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DetailLogisticFragment target = this.target;
    // A second unbind call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.recyclerView = null;

    view2131296658.setOnClickListener(null);
    view2131296658 = null;

    // This class clears its own bindings first, then the base class clears the inherited ones.
    super.unbind();
  }
}
