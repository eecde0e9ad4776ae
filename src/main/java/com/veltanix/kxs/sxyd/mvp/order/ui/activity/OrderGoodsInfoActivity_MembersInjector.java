/*
 * Injects an OrderPresenter into OrderGoodsInfoActivity. It resolves the provider at injection
 * time and writes the result to the base activity's presenter field.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.order.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderGoodsInfoActivity_MembersInjector implements MembersInjector<OrderGoodsInfoActivity> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public OrderGoodsInfoActivity_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderGoodsInfoActivity> create(Provider<OrderPresenter> mPresenterProvider) {
    return new OrderGoodsInfoActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Asks the provider once per injection; whether instances are shared depends on its scope.
   */
  @Override
  public void injectMembers(OrderGoodsInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
