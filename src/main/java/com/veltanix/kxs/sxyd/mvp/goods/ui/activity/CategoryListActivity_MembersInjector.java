/*
 * Gives CategoryListActivity its presenter by passing the value from the stored provider to
 * BaseActivity_MembersInjector.injectMPresenter. This fills the mPresenter field that the activity
 * calls in getCategory, so injection must happen before initData runs.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryListActivity_MembersInjector implements MembersInjector<CategoryListActivity> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  public CategoryListActivity_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CategoryListActivity> create(
      Provider<GoodsPresenter> mPresenterProvider) {
    return new CategoryListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CategoryListActivity instance) {
    // Goes through the base class helper because mPresenter is declared in BaseActivity, not in
    // this activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
