/*
 * Supplies a SupplySampleActivity with its GoodsPresenter. The provider is stored when the
 * injector is constructed and is only asked for a presenter when injectMembers runs, so each
 * injection takes whatever instance the provider returns at that moment.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplySampleActivity_MembersInjector implements MembersInjector<SupplySampleActivity> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  public SupplySampleActivity_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SupplySampleActivity> create(Provider<GoodsPresenter> mPresenterProvider) {
    return new SupplySampleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SupplySampleActivity instance) {
    // The presenter is set through BaseActivity_MembersInjector rather than directly on the
    // instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
