/*
 * Finds the fragment's status RecyclerView inside the given root view and assigns it to the
 * fragment's field. unbind clears that field once and throws if called again.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class DetailStatusFragment_ViewBinding implements Unbinder {
  private DetailStatusFragment target;

  @UiThread
  public DetailStatusFragment_ViewBinding(DetailStatusFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a
    // RecyclerView, and names the field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_orderdetail_status_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailStatusFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
