/*
 * Dagger members injector that sets CreateAfterSaleActivity's presenter. create wraps the
 * provider, and every injectMembers call takes a presenter from it and hands it to
 * BaseActivity_MembersInjector, which sets mPresenter on the base class; whether instances are
 * shared depends on the provider's scope.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.order.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAfterSaleActivity_MembersInjector
    implements MembersInjector<CreateAfterSaleActivity> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public CreateAfterSaleActivity_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateAfterSaleActivity> create(
      Provider<OrderPresenter> mPresenterProvider) {
    return new CreateAfterSaleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateAfterSaleActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
