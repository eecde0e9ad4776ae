/*
 * Gives a FindFragment its presenter. On each injectMembers call, the injector takes one
 * GoodsPresenter from its provider and passes it to the list-base fragment's setter, so the
 * presenter ends up in the field inherited from the base fragment.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.fragment;

import com.veltanix.kxs.sxyd.base.ListBaseFragment_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFragment_MembersInjector implements MembersInjector<FindFragment> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  public FindFragment_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindFragment> create(Provider<GoodsPresenter> mPresenterProvider) {
    return new FindFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindFragment instance) {
    ListBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
