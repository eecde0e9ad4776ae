/*
 * Dagger members injector that takes a GoodsPresenter from its provider and places it in a
 * GoodsEvaluateFragment's mPresenter through the base fragment's injector.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsEvaluateFragment_MembersInjector implements MembersInjector<GoodsEvaluateFragment> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  public GoodsEvaluateFragment_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsEvaluateFragment> create(
      Provider<GoodsPresenter> mPresenterProvider) {
    return new GoodsEvaluateFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsEvaluateFragment instance) {
    // Calls the provider's get on each injection, then hands the result to the base class's
    // setter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
