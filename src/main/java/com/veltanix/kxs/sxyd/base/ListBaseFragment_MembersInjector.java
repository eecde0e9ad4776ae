/*
 * Lets dependency injection set the presenter on a ListBaseFragment by delegating to
 * BaseFragment's injector, where the field is declared.
 */
package com.veltanix.kxs.sxyd.base;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.BasePresenter;

public final class ListBaseFragment_MembersInjector {
  private ListBaseFragment_MembersInjector() {
  }

  public static <P extends BasePresenter> void injectMPresenter(ListBaseFragment<P> instance, P mPresenter) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenter);
  }
}
