/*
 * Supplies ExtraTypeSelActivity with its presenter: injectMembers takes a CartPresenter from the
 * stored Provider and hands it to BaseActivity's injector, which sets mPresenter. The static
 * create is a factory around the constructor. Whether each injection yields a new presenter
 * depends on the provider's scope.
 */
package com.veltanix.kxs.sxyd.mvp.cart.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.cart.presenter.CartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtraTypeSelActivity_MembersInjector implements
    MembersInjector<ExtraTypeSelActivity> {
  private final Provider<CartPresenter> mPresenterProvider;

  public ExtraTypeSelActivity_MembersInjector(Provider<CartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExtraTypeSelActivity> create(
      Provider<CartPresenter> mPresenterProvider) {
    return new ExtraTypeSelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExtraTypeSelActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
