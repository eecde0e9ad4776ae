/*
 * Dagger factory for the AddressContract.View binding, which delegates to
 * AddressModule.provideAddressView and refuses null.
 */
package com.veltanix.kxs.sxyd.mvp.address.di.module;

import com.veltanix.kxs.sxyd.mvp.address.contract.AddressContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressModule_ProvideAddressViewFactory implements Factory<AddressContract.View> {
  private final AddressModule module;

  public AddressModule_ProvideAddressViewFactory(AddressModule module) {
    this.module = module;
  }

  @Override
  public AddressContract.View get() {
    // No argument is passed, so the view comes entirely from the module instance. A null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAddressView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddressModule_ProvideAddressViewFactory create(AddressModule module) {
    return new AddressModule_ProvideAddressViewFactory(module);
  }

  /**
   * Static form of get for callers that hold the module but not a factory.
   */
  public static AddressContract.View proxyProvideAddressView(AddressModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAddressView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
