/*
 * Supplies SetActivity with its presenter when Dagger injects it. injectMembers takes a value from
 * the provider and stores it through the framework's BaseActivity injector into the mPresenter
 * field that SetActivity's handlers call.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.user.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetActivity_MembersInjector implements MembersInjector<SetActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public SetActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetActivity> create(Provider<UserPresenter> mPresenterProvider) {
    return new SetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
