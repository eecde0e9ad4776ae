/*
 * Supplies SampleActivity with its UserPresenter. create wraps the provider, and injectMembers
 * takes a presenter from it and passes it to the base activity's presenter injection.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.user.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SampleActivity_MembersInjector implements MembersInjector<SampleActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public SampleActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SampleActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new SampleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SampleActivity instance) {
    // The provider is queried on each injection, so sharing between activities depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
