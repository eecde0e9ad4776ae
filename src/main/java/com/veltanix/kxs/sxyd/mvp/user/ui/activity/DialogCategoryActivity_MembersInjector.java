/*
 * Gives DialogCategoryActivity its presenter. On every injectMembers call, the Provider stored at
 * construction is asked for a GoodsPresenter, and the result is set through the base activity's
 * injector. create is a static factory that does the same as the constructor.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogCategoryActivity_MembersInjector implements MembersInjector<DialogCategoryActivity> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  public DialogCategoryActivity_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DialogCategoryActivity> create(
      Provider<GoodsPresenter> mPresenterProvider) {
    return new DialogCategoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DialogCategoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
