/*
 * Binds refreshLoadMoreLayout on a ListBaseFragment from its view and clears it on unbind. Binding
 * fails immediately when the view with that id is missing or has another type.
 */
package com.veltanix.kxs.sxyd.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.veltanix.kxs.sxyd.R;

public class ListBaseFragment_ViewBinding implements Unbinder {
  private ListBaseFragment target;

  @UiThread
  public ListBaseFragment_ViewBinding(ListBaseFragment target, View source) {
    this.target = target;

    target.refreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.refreshLoadMoreLayout, "field 'refreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListBaseFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLoadMoreLayout = null;
  }
}
