/*
 * Gives `GoodsInfoFragment` its presenter. `injectMembers` pulls a value from the provider on each
 * call and passes it to the base fragment's injector, which sets `mPresenter`.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsInfoFragment_MembersInjector
    implements MembersInjector<GoodsInfoFragment> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  public GoodsInfoFragment_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsInfoFragment> create(
      Provider<GoodsPresenter> mPresenterProvider) {
    return new GoodsInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsInfoFragment instance) {
    // `get()` runs once per injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
