/*
 * Sets AddressPresenter's injected userModel field from a provider, either through injectMembers
 * or through the static injectUserModel that the factory calls.
 */
package com.veltanix.kxs.sxyd.mvp.address.presenter;

import com.veltanix.kxs.sxyd.mvp.user.model.UserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressPresenter_MembersInjector implements MembersInjector<AddressPresenter> {
  private final Provider<UserModel> userModelProvider;

  public AddressPresenter_MembersInjector(Provider<UserModel> userModelProvider) {
    this.userModelProvider = userModelProvider;
  }

  public static MembersInjector<AddressPresenter> create(Provider<UserModel> userModelProvider) {
    return new AddressPresenter_MembersInjector(userModelProvider);
  }

  @Override
  public void injectMembers(AddressPresenter instance) {
    injectUserModel(instance, userModelProvider.get());
  }

  // Writes the field directly, which works only because userModel is package-private and this
  // class sits in the same package.
  public static void injectUserModel(AddressPresenter instance, UserModel userModel) {
    instance.userModel = userModel;
  }
}
