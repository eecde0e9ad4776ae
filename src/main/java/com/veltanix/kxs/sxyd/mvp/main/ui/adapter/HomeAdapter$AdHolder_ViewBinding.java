/*
 * Looks up the AdHolder's grid in an inflated row and assigns it, then clears it on unbind.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class HomeAdapter$AdHolder_ViewBinding implements Unbinder {
  private HomeAdapter.AdHolder target;

  @UiThread
  public HomeAdapter$AdHolder_ViewBinding(HomeAdapter.AdHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming field 'gridView' if home_ad_gv is absent or not a
    // GridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.home_ad_gv, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.AdHolder target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
