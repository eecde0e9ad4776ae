/*
 * Puts an OrderPresenter into DetailInfoFragment through the base fragment's injector, taking a
 * value from the provider held since construction each time members are injected.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.order.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailInfoFragment_MembersInjector implements MembersInjector<DetailInfoFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public DetailInfoFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetailInfoFragment> create(
      Provider<OrderPresenter> mPresenterProvider) {
    return new DetailInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailInfoFragment instance) {
    // The provider is asked again on each call, so any scoping of the presenter depends on how
    // that provider was built.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
