/*
 * Gives an OrderFragment its presenter: each injectMembers call asks the presenter provider for a
 * value and hands it to the list base fragment's injector, which sets it on the instance.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.fragment;

import com.veltanix.kxs.sxyd.base.ListBaseFragment_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.order.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public OrderFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderFragment> create(Provider<OrderPresenter> mPresenterProvider) {
    return new OrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    // The presenter is the only member set here, and the provider is queried once per call.
    ListBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
