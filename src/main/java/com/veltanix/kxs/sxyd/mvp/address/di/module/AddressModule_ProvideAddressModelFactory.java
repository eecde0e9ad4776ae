/*
 * Dagger factory for the AddressContract.Model binding. It asks modelProvider for an AddressModel
 * and hands it to AddressModule.provideAddressModel, rejecting a null result.
 */
package com.veltanix.kxs.sxyd.mvp.address.di.module;

import com.veltanix.kxs.sxyd.mvp.address.contract.AddressContract;
import com.veltanix.kxs.sxyd.mvp.address.model.AddressModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_ProvideAddressModelFactory implements Factory<AddressContract.Model> {
  private final AddressModule module;
  private final Provider<AddressModel> modelProvider;

  public AddressModule_ProvideAddressModelFactory(
      AddressModule module, Provider<AddressModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddressContract.Model get() {
    // Requests an AddressModel from the provider on every get. Whether that instance is shared
    // depends on the provider passed in. checkNotNull throws NullPointerException with this
    // message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideAddressModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddressModule_ProvideAddressModelFactory create(
      AddressModule module, Provider<AddressModel> modelProvider) {
    return new AddressModule_ProvideAddressModelFactory(module, modelProvider);
  }

  /**
   * Performs the same call as get, but with a model that has already been built, for callers that
   * do not go through a provider.
   */
  public static AddressContract.Model proxyProvideAddressModel(
      AddressModule instance, AddressModel model) {
    return Preconditions.checkNotNull(
        instance.provideAddressModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
