/*
 * Supplies the view and the model for the main screens. The view is the object passed to the
 * constructor, and the model is whatever MainModel the graph builds, exposed as the contract type;
 * both provider methods carry @ActivityScope.
 */
package com.veltanix.kxs.sxyd.mvp.main.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.kxs.sxyd.mvp.main.contract.MainContract;
import com.veltanix.kxs.sxyd.mvp.main.model.MainModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {
    private MainContract.View view;

    public MainModule(MainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public MainContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public MainContract.Model provideMainModel(MainModel model) {
        return model;
    }
}
