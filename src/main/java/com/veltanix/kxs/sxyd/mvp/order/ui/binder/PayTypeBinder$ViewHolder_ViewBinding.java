/*
 * Fills the single ListView field of a PayTypeBinder.ViewHolder from its row and nulls it on
 * unbind. A missing or mistyped id throws while the holder is built, and a second unbind throws
 * because target is already null.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class PayTypeBinder$ViewHolder_ViewBinding implements Unbinder {
  private PayTypeBinder.ViewHolder target;

  @UiThread
  public PayTypeBinder$ViewHolder_ViewBinding(PayTypeBinder.ViewHolder target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.binder_paytype_lv, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTypeBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
