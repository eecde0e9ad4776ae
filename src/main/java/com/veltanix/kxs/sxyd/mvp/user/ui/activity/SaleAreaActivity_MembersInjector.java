/*
 * Supplies SaleAreaActivity with its UserPresenter. create wraps the provider in an injector, and
 * injectMembers takes a presenter from that provider and passes it to the base activity's
 * presenter injection.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.user.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleAreaActivity_MembersInjector implements MembersInjector<SaleAreaActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public SaleAreaActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaleAreaActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new SaleAreaActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleAreaActivity instance) {
    // Provider.get runs on each injection, so whether activities share a presenter depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
