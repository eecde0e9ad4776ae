/*
 * Supplies SampleListActivity with its presenter when Dagger injects it. Each injectMembers call
 * takes a value from the provider and stores it through the base list activity's injector into the
 * mPresenter field that the activity uses.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import com.veltanix.kxs.sxyd.base.ListBaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.user.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SampleListActivity_MembersInjector implements MembersInjector<SampleListActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public SampleListActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SampleListActivity> create(Provider<UserPresenter> mPresenterProvider) {
    return new SampleListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SampleListActivity instance) {
    ListBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
