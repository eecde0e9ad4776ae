/*
 * Injects the OrderPresenter into a CreateCommentActivity. The stored provider is resolved at
 * injection time and the result is written to the base activity's presenter field through
 * BaseActivity_MembersInjector.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.order.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCommentActivity_MembersInjector implements MembersInjector<CreateCommentActivity> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public CreateCommentActivity_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateCommentActivity> create(Provider<OrderPresenter> mPresenterProvider) {
    return new CreateCommentActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Each call asks the provider again, so a second injection can set a different presenter if the
   * provider is unscoped.
   */
  @Override
  public void injectMembers(CreateCommentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
