/*
 * Dagger members injector that gives a ContractActivity its presenter. Each injectMembers call
 * takes a UserPresenter from the provider and passes it on to the base list activity's injector.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import com.veltanix.kxs.sxyd.base.ListBaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.user.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractActivity_MembersInjector implements MembersInjector<ContractActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ContractActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContractActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ContractActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContractActivity instance) {
    // Delegates to ListBaseActivity_MembersInjector because that injector's injectMPresenter is
    // the one that sets the field. The provider is queried again on every call.
    ListBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
