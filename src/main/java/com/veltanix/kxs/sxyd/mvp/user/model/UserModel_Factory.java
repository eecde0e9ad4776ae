/*
 * Supplies UserModel instances to Dagger. It holds one Provider per constructor argument and, on
 * each get(), pulls a value from each and passes them in the constructor's order: repository
 * manager, Gson, Application.
 */
package com.veltanix.kxs.sxyd.mvp.user.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModel_Factory implements Factory<UserModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public UserModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                             Provider<Gson> mGsonProvider,
                             Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * No caching here: every call builds a new UserModel, so any single-instance behaviour comes
     * from the component's scoping.
     */
    @Override
    public UserModel get() {
        return new UserModel(
                repositoryManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor, taking the three providers in the
     * same order.
     */
    public static UserModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                           Provider<Gson> mGsonProvider,
                                           Provider<Application> mApplicationProvider) {
        return new UserModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
