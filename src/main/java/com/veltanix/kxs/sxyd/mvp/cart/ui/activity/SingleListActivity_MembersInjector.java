/*
 * Supplies SingleListActivity with its CartPresenter. Each injectMembers call pulls one value from
 * the provider given at construction and hands it, together with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter; create is a static shortcut for the constructor.
 */
package com.veltanix.kxs.sxyd.mvp.cart.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.cart.presenter.CartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleListActivity_MembersInjector implements MembersInjector<SingleListActivity> {
  private final Provider<CartPresenter> mPresenterProvider;

  public SingleListActivity_MembersInjector(Provider<CartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SingleListActivity> create(Provider<CartPresenter> mPresenterProvider) {
    return new SingleListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SingleListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
