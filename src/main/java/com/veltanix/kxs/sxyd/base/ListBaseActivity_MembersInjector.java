/*
 * Lets dependency injection set the presenter on a ListBaseActivity by delegating to
 * BaseActivity's injector, because the field lives in the base class.
 */
package com.veltanix.kxs.sxyd.base;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.BasePresenter;

public final class ListBaseActivity_MembersInjector {
  private ListBaseActivity_MembersInjector() {
  }

  public static <P extends BasePresenter> void injectMPresenter(ListBaseActivity<P> instance, P mPresenter) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenter);
  }
}
