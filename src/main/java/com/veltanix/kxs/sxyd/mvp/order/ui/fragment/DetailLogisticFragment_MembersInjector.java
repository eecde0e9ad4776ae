/*
 * Injects an OrderPresenter into DetailLogisticFragment for Dagger. Each injectMembers call takes
 * one presenter from the provider stored at construction and hands it to the list base fragment's
 * injector, which sets mPresenter.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.fragment;

import com.veltanix.kxs.sxyd.base.ListBaseFragment_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.order.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailLogisticFragment_MembersInjector
    implements MembersInjector<DetailLogisticFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public DetailLogisticFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetailLogisticFragment> create(
      Provider<OrderPresenter> mPresenterProvider) {
    return new DetailLogisticFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailLogisticFragment instance) {
    // get() runs on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    ListBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
