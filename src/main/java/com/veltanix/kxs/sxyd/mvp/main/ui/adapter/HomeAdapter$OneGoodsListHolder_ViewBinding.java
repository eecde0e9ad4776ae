/*
 * Takes the OneGoodsListHolder's HorizontalListView and TextView from an inflated row and clears
 * both references on unbind.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.frame.library.widget.HorizontalListView;
import com.veltanix.kxs.sxyd.R;

public class HomeAdapter$OneGoodsListHolder_ViewBinding implements Unbinder {
  private HomeAdapter.OneGoodsListHolder target;

  @UiThread
  public HomeAdapter$OneGoodsListHolder_ViewBinding(HomeAdapter.OneGoodsListHolder target,
      View source) {
    this.target = target;

    // Binding fails with IllegalStateException if home_one_hlv is missing or not a
    // HorizontalListView; the same check applies to home_one_all_tv as a TextView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.home_one_hlv, "field 'listView'", HorizontalListView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.home_one_all_tv, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.OneGoodsListHolder target = this.target;
    // target is cleared first, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.textView = null;
  }
}
