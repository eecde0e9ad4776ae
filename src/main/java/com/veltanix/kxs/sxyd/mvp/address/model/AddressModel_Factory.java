/*
 * Dagger factory that builds an AddressModel from the IRepositoryManager its provider supplies.
 */
package com.veltanix.kxs.sxyd.mvp.address.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressModel_Factory implements Factory<AddressModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AddressModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AddressModel get() {
    // Constructs a new AddressModel on every call. This class caches nothing, so any sharing has
    // to come from whoever wraps the factory.
    return new AddressModel(repositoryManagerProvider.get());
  }

  public static AddressModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AddressModel_Factory(repositoryManagerProvider);
  }
}
