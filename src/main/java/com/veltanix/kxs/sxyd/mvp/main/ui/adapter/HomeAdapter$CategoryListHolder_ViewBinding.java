/*
 * Finds the CategoryListHolder's ListView in an inflated row, assigns it, and drops the reference
 * on unbind.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class HomeAdapter$CategoryListHolder_ViewBinding implements Unbinder {
  private HomeAdapter.CategoryListHolder target;

  @UiThread
  public HomeAdapter$CategoryListHolder_ViewBinding(HomeAdapter.CategoryListHolder target,
      View source) {
    this.target = target;

    // If home_category_lv is absent or not a ListView, this throws IllegalStateException
    // mentioning field 'listView'.
    target.listView = Utils.findRequiredViewAsType(source, R.id.home_category_lv, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.CategoryListHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
