/*
 * Gives GoodsActivity its presenter by passing the value from the stored provider to
 * BaseActivity_MembersInjector.injectMPresenter. mPresenter is declared in BaseActivity, so the
 * base class helper performs the actual field write.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsActivity_MembersInjector implements MembersInjector<GoodsActivity> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  public GoodsActivity_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsActivity> create(
      Provider<GoodsPresenter> mPresenterProvider) {
    return new GoodsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
