/*
 * Injects a UserPresenter into DialogUploadCertActivity. It resolves the provider at injection
 * time and stores the result in the base activity's presenter field.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.user.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogUploadCertActivity_MembersInjector implements MembersInjector<DialogUploadCertActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public DialogUploadCertActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DialogUploadCertActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new DialogUploadCertActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Calls the provider once per injection; whether the same presenter comes back depends on the
   * provider's scope.
   */
  @Override
  public void injectMembers(DialogUploadCertActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
