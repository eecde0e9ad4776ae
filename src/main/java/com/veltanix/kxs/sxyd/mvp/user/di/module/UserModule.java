/*
 * Supplies the user screens' view, which is given at construction, and exposes the injected
 * UserModel as the contract's Model; both bindings are activity-scoped.
 */
package com.veltanix.kxs.sxyd.mvp.user.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.kxs.sxyd.mvp.user.contract.UserContract;
import com.veltanix.kxs.sxyd.mvp.user.model.UserModel;

import dagger.Module;
import dagger.Provides;

@Module
public class UserModule {
    /**
     * provideUserView returns this unchanged; if it is null, the generated factory throws on get.
     */
    private UserContract.View view;

    public UserModule(UserContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public UserContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public UserContract.Model provideUserModel(UserModel model) {
        return model;
    }
}
