/*
 * Injects FindActivity's presenter: injectMembers takes a GoodsPresenter from the provider given
 * at construction and passes it to ListBaseActivity's injector, which stores it in mPresenter.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.activity;

import com.veltanix.kxs.sxyd.base.ListBaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindActivity_MembersInjector implements MembersInjector<FindActivity> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  public FindActivity_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindActivity> create(Provider<GoodsPresenter> mPresenterProvider) {
    return new FindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindActivity instance) {
    ListBaseActivity_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
  }
}
