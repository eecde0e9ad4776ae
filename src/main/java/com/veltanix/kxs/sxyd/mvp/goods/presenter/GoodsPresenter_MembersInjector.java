/*
 * Sets GoodsPresenter's userModel field after the presenter exists, taking the value from a
 * provider or from a caller. injectMembers draws the value from the stored provider. The static
 * injectUserModel accepts the value directly, which lets GoodsPresenter_Factory reuse it.
 */
package com.veltanix.kxs.sxyd.mvp.goods.presenter;

import com.veltanix.kxs.sxyd.mvp.user.model.UserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsPresenter_MembersInjector implements MembersInjector<GoodsPresenter> {
  private final Provider<UserModel> userModelProvider;

  public GoodsPresenter_MembersInjector(Provider<UserModel> userModelProvider) {
    this.userModelProvider = userModelProvider;
  }

  public static MembersInjector<GoodsPresenter> create(Provider<UserModel> userModelProvider) {
    return new GoodsPresenter_MembersInjector(userModelProvider);
  }

  @Override
  public void injectMembers(GoodsPresenter instance) {
    injectUserModel(instance, userModelProvider.get());
  }

  public static void injectUserModel(GoodsPresenter instance, UserModel userModel) {
    // Plain field write, so userModel must stay visible to this package; making it private breaks
    // this line.
    instance.userModel = userModel;
  }
}
