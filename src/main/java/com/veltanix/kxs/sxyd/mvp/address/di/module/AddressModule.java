/*
 * Supplies the address screen's view, fixed when the module is constructed, and binds the concrete
 * AddressModel as AddressContract.Model. Both provider methods are activity-scoped.
 */
package com.veltanix.kxs.sxyd.mvp.address.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.kxs.sxyd.mvp.address.contract.AddressContract;
import com.veltanix.kxs.sxyd.mvp.address.model.AddressModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AddressModule {
    private AddressContract.View view;

    public AddressModule(AddressContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public AddressContract.View provideAddressView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public AddressContract.Model provideAddressModel(AddressModel model) {
        return model;
    }
}
