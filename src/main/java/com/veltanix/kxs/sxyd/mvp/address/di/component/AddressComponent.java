/*
 * Activity-scoped Dagger component that builds the address objects from AddressModule and the
 * bindings exported by AppComponent, then fills the injected fields of the three address
 * activities.
 */
package com.veltanix.kxs.sxyd.mvp.address.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.kxs.sxyd.mvp.address.activity.AddressEditActivity;
import com.veltanix.kxs.sxyd.mvp.address.activity.ManyAddressActivity;
import com.veltanix.kxs.sxyd.mvp.address.activity.ManyAddressMultipleActivity;
import com.veltanix.kxs.sxyd.mvp.address.di.module.AddressModule;

import dagger.Component;

@ActivityScope
@Component(modules = AddressModule.class, dependencies = AppComponent.class)
public interface AddressComponent {
    /**
     * Each activity must call its own inject overload before it reads any injected field.
     */
    void inject(ManyAddressActivity activity);
    void inject(ManyAddressMultipleActivity activity);
    void inject(AddressEditActivity activity);
}
