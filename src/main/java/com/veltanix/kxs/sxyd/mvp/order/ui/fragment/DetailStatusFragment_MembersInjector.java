/*
 * Injects the order presenter into DetailStatusFragment. Each injectMembers call takes the
 * provider's current value and stores it through the base fragment's static presenter injector, so
 * the fragment's mPresenter comes from whatever provider was passed to create.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.order.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailStatusFragment_MembersInjector implements MembersInjector<DetailStatusFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public DetailStatusFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetailStatusFragment> create(
      Provider<OrderPresenter> mPresenterProvider) {
    return new DetailStatusFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailStatusFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
