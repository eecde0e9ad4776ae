package com.veltanix.kxs.sxyd.mvp.address.di.module;

import com.veltanix.kxs.sxyd.mvp.address.contract.AddressContract;
import com.veltanix.kxs.sxyd.mvp.address.model.AddressModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_ProvideCartModelFactory implements Factory<AddressContract.Model> {
  private final AddressModule module;
  private final Provider<AddressModel> modelProvider;

  public AddressModule_ProvideCartModelFactory(
      AddressModule module, Provider<AddressModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddressContract.Model get() {
    // Both the instance path and the static path reject a null model, so a provider method
    // returning null fails at injection time.
    return Preconditions.checkNotNull(
        module.provideCartModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddressModule_ProvideCartModelFactory create(
      AddressModule module, Provider<AddressModel> modelProvider) {
    return new AddressModule_ProvideCartModelFactory(module, modelProvider);
  }

  /**
   * Static form used when the module instance is passed directly rather than through this factory.
   */
  public static AddressContract.Model proxyProvideCartModel(
      AddressModule instance, AddressModel model) {
    return Preconditions.checkNotNull(
        instance.provideCartModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
