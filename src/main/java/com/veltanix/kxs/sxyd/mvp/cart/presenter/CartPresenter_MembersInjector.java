/*
 * Sets CartPresenter's userModel and goodsModel fields on an object that already exists.
 * injectMembers() reads one value from each provider and passes it to the two static setters.
 * CartPresenter_Factory also calls those setters directly right after it constructs a presenter.
 */
package com.veltanix.kxs.sxyd.mvp.cart.presenter;

import com.veltanix.kxs.sxyd.mvp.goods.model.GoodsModel;
import com.veltanix.kxs.sxyd.mvp.user.model.UserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartPresenter_MembersInjector implements MembersInjector<CartPresenter> {
  private final Provider<UserModel> userModelProvider;

  private final Provider<GoodsModel> goodsModelProvider;

  public CartPresenter_MembersInjector(
      Provider<UserModel> userModelProvider, Provider<GoodsModel> goodsModelProvider) {
    this.userModelProvider = userModelProvider;
    this.goodsModelProvider = goodsModelProvider;
  }

  public static MembersInjector<CartPresenter> create(
      Provider<UserModel> userModelProvider, Provider<GoodsModel> goodsModelProvider) {
    return new CartPresenter_MembersInjector(userModelProvider, goodsModelProvider);
  }

  @Override
  public void injectMembers(CartPresenter instance) {
    injectUserModel(instance, userModelProvider.get());
    injectGoodsModel(instance, goodsModelProvider.get());
  }

  /**
   * Writes the field directly, so it relies on package access to CartPresenter.userModel; no check
   * is made, and a null replaces the old value.
   */
  public static void injectUserModel(CartPresenter instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectGoodsModel(CartPresenter instance, GoodsModel goodsModel) {
    instance.goodsModel = goodsModel;
  }
}
