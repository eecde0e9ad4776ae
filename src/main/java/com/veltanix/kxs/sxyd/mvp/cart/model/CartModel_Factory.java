/*
 * Builds a fresh CartModel on every get(), reading the repository manager from its provider at
 * that moment. The constructor and create only store the provider and do no other work.
 */
package com.veltanix.kxs.sxyd.mvp.cart.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartModel_Factory implements Factory<CartModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CartModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CartModel get() {
    return new CartModel(repositoryManagerProvider.get());
  }

  public static CartModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CartModel_Factory(repositoryManagerProvider);
  }
}
