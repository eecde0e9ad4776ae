/*
 * Sets the presenter on a MessageListActivity by taking one from the provider and passing it to
 * ListBaseActivity's injector, which owns the mPresenter field.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.activity;

import com.veltanix.kxs.sxyd.base.ListBaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.main.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListActivity_MembersInjector implements MembersInjector<MessageListActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public MessageListActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageListActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new MessageListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageListActivity instance) {
    // Calls get() on every injection, so whether activities share a presenter depends on the
    // provider's scope.
    ListBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
