/*
 * Supplies LaunchActivity's presenter through Dagger. Each injectMembers call takes whatever
 * MainPresenter the provider returns and passes it to the base activity's injector, which sets the
 * presenter field.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.main.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public LaunchActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<LaunchActivity> create(Provider<MainPresenter> mPresenterProvider) {
    return new LaunchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
