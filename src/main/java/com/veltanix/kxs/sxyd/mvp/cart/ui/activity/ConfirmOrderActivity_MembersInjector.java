/*
 * Supplies ConfirmOrderActivity with its OrderPresenter. injectMembers() takes one presenter from
 * the provider and stores it as mPresenter through BaseActivity's injector. The activity then
 * relies on that field in initData() and the pay click.
 */
package com.veltanix.kxs.sxyd.mvp.cart.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.order.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ConfirmOrderActivity_MembersInjector implements MembersInjector<ConfirmOrderActivity> {
  /**
   * Kept unresolved until injectMembers() runs.
   */
  private final Provider<OrderPresenter> mPresenterProvider;

  public ConfirmOrderActivity_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConfirmOrderActivity> create(
      Provider<OrderPresenter> mPresenterProvider) {
    return new ConfirmOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmOrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
