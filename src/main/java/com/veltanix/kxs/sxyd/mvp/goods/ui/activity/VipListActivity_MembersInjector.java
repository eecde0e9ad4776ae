/*
 * Lets Dagger set a VipListActivity's presenter. injectMembers takes a GoodsPresenter from the
 * provider passed to create or the constructor. It stores the presenter through ListBaseActivity's
 * injector, since that class declares the mPresenter field.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.activity;

import com.veltanix.kxs.sxyd.base.ListBaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipListActivity_MembersInjector implements MembersInjector<VipListActivity> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  public VipListActivity_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VipListActivity> create(
      Provider<GoodsPresenter> mPresenterProvider) {
    return new VipListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VipListActivity instance) {
    ListBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
