/*
 * Gives EditSubActivity its presenter. On every injectMembers call, the Provider stored at
 * construction is asked for a UserPresenter, and the result is set through the base activity's
 * injector. create is a static factory that does the same as the constructor.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.user.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditSubActivity_MembersInjector implements MembersInjector<EditSubActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public EditSubActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditSubActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new EditSubActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditSubActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
