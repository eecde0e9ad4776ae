/*
 * Supplies SingleEditActivity with its presenter: injectMembers takes a CartPresenter from the
 * stored Provider and sets it as mPresenter through BaseActivity's injector. The static create is
 * a factory around the constructor. Whether each injection yields a new presenter depends on the
 * provider's scope.
 */
package com.veltanix.kxs.sxyd.mvp.cart.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.cart.presenter.CartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleEditActivity_MembersInjector implements
    MembersInjector<SingleEditActivity> {
  private final Provider<CartPresenter> mPresenterProvider;

  public SingleEditActivity_MembersInjector(Provider<CartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SingleEditActivity> create(
      Provider<CartPresenter> mPresenterProvider) {
    return new SingleEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SingleEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
