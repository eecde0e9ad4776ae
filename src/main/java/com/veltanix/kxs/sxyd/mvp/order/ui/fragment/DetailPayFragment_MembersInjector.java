/*
 * Injects an OrderPresenter into DetailPayFragment for Dagger. Each injectMembers call takes one
 * presenter from the stored provider and passes it to BaseFragment's injector, which sets
 * mPresenter, whereas the logistic fragment goes through the list base fragment's injector.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.order.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailPayFragment_MembersInjector
    implements MembersInjector<DetailPayFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public DetailPayFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetailPayFragment> create(
      Provider<OrderPresenter> mPresenterProvider) {
    return new DetailPayFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailPayFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
