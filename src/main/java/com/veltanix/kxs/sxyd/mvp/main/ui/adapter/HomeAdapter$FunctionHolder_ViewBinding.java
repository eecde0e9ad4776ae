/*
 * Wires the FunctionHolder's GridView from an inflated row and clears it again on unbind.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class HomeAdapter$FunctionHolder_ViewBinding implements Unbinder {
  private HomeAdapter.FunctionHolder target;

  @UiThread
  public HomeAdapter$FunctionHolder_ViewBinding(HomeAdapter.FunctionHolder target, View source) {
    this.target = target;

    // A missing home_function_gv, or one that is not a GridView, throws IllegalStateException
    // naming field 'gridView'.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.home_function_gv, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.FunctionHolder target = this.target;
    // Only the first unbind succeeds; after it target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
