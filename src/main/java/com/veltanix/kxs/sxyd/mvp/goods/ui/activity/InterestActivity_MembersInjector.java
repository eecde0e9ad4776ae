/*
 * Sets InterestActivity's presenter by taking a GoodsPresenter from the provider and storing it
 * through BaseActivity_MembersInjector.injectMPresenter. Each injectMembers call asks the provider
 * again, and the presenter's activity scope decides whether that returns a shared instance.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterestActivity_MembersInjector implements MembersInjector<InterestActivity> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  public InterestActivity_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InterestActivity> create(Provider<GoodsPresenter> mPresenterProvider) {
    return new InterestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InterestActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
