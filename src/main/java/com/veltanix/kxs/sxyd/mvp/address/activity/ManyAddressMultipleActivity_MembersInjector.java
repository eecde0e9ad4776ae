/*
 * Injects an AddressPresenter into ManyAddressMultipleActivity. It keeps the provider given at
 * creation, and on each injection it takes a presenter from that provider and passes it to the
 * base activity's presenter setter.
 */
package com.veltanix.kxs.sxyd.mvp.address.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.address.presenter.AddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManyAddressMultipleActivity_MembersInjector implements MembersInjector<ManyAddressMultipleActivity> {
    private final Provider<AddressPresenter> mPresenterProvider;

    public ManyAddressMultipleActivity_MembersInjector(Provider<AddressPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ManyAddressMultipleActivity> create(Provider<AddressPresenter> mPresenterProvider) {
        return new ManyAddressMultipleActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ManyAddressMultipleActivity instance) {
        // Calls the provider on every injection and stores the result in the activity's mPresenter
        // field, which initData and onResume rely on.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
