/*
 * Injects WebViewAcivity's presenter. injectMembers takes a CartPresenter from the stored provider
 * on each call and hands it to the base activity's presenter injection; that presenter is the only
 * member this injector sets.
 */
package com.veltanix.kxs.sxyd.web;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.cart.presenter.CartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewAcivity_MembersInjector implements MembersInjector<WebViewAcivity> {
  private final Provider<CartPresenter> mPresenterProvider;

  public WebViewAcivity_MembersInjector(Provider<CartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebViewAcivity> create(Provider<CartPresenter> mPresenterProvider) {
    return new WebViewAcivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebViewAcivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
