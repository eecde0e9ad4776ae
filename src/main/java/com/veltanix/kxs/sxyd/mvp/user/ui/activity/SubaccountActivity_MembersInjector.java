/*
 * Puts a UserPresenter from the provider into the activity's mPresenter field, handing the field
 * write to ListBaseActivity's injector.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import com.veltanix.kxs.sxyd.base.ListBaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.user.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubaccountActivity_MembersInjector implements MembersInjector<SubaccountActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public SubaccountActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubaccountActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new SubaccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubaccountActivity instance) {
    // Calls get() once for each injection; whether that returns a new presenter depends on the
    // provider's scope.
    ListBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
