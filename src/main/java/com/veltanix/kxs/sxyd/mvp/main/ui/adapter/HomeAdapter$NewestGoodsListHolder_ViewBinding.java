/*
 * Assigns both views of a NewestGoodsListHolder, a ListView and a TextView, from an inflated row,
 * and nulls both on unbind.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class HomeAdapter$NewestGoodsListHolder_ViewBinding implements Unbinder {
  private HomeAdapter.NewestGoodsListHolder target;

  @UiThread
  public HomeAdapter$NewestGoodsListHolder_ViewBinding(HomeAdapter.NewestGoodsListHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming its field if the id is missing or has
    // another view type, so a row lacking either id fails here.
    target.listView = Utils.findRequiredViewAsType(source, R.id.home_newest_lv, "field 'listView'", ListView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.home_newest_all_tv, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.NewestGoodsListHolder target = this.target;
    // Repeating unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.textView = null;
  }
}
