/*
 * Injects an AddressPresenter into ManyAddressActivity. It keeps the provider given at creation,
 * and on each injection it takes a presenter from that provider and passes it to the base
 * activity's presenter setter.
 */
package com.veltanix.kxs.sxyd.mvp.address.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.address.presenter.AddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManyAddressActivity_MembersInjector implements MembersInjector<ManyAddressActivity> {
    private final Provider<AddressPresenter> mPresenterProvider;

    public ManyAddressActivity_MembersInjector(Provider<AddressPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ManyAddressActivity> create(Provider<AddressPresenter> mPresenterProvider) {
        return new ManyAddressActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ManyAddressActivity instance) {
        // Calls the provider on every injection and stores the result in the activity's mPresenter
        // field.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
