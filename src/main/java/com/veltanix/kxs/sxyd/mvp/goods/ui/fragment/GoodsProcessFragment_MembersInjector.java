/*
 * Dagger member injector for the fragment: injectMembers asks the provider for a GoodsPresenter
 * and assigns it through the base fragment's injector.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsProcessFragment_MembersInjector implements MembersInjector<GoodsProcessFragment> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  public GoodsProcessFragment_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsProcessFragment> create(
      Provider<GoodsPresenter> mPresenterProvider) {
    return new GoodsProcessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsProcessFragment instance) {
    // mPresenter is declared in BaseFragment, so the base class's injector sets it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
