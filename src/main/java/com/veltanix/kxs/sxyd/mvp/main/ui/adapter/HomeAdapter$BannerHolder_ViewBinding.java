/*
 * Assigns the BannerHolder's BannerLayout from an inflated row and releases it on unbind.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.frame.library.banner3d.BannerLayout;
import com.veltanix.kxs.sxyd.R;

public class HomeAdapter$BannerHolder_ViewBinding implements Unbinder {
  private HomeAdapter.BannerHolder target;

  @UiThread
  public HomeAdapter$BannerHolder_ViewBinding(HomeAdapter.BannerHolder target, View source) {
    this.target = target;

    // Fails with IllegalStateException, citing field 'banner', when home_banner is missing or is
    // not a BannerLayout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", BannerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.BannerHolder target = this.target;
    // target is nulled before the field, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
