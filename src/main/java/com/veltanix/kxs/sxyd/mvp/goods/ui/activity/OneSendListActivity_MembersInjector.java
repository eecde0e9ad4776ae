/*
 * Supplies OneSendListActivity with its presenter: each injectMembers call takes one
 * GoodsPresenter from the provider and hands it to the base list activity's injector, which stores
 * it as mPresenter.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.activity;

import com.veltanix.kxs.sxyd.base.ListBaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OneSendListActivity_MembersInjector implements MembersInjector<OneSendListActivity> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  public OneSendListActivity_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory form of the constructor, giving one injector per provider.
   */
  public static MembersInjector<OneSendListActivity> create(
      Provider<GoodsPresenter> mPresenterProvider) {
    return new OneSendListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OneSendListActivity instance) {
    ListBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
