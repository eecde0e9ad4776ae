/*
 * Gives an AddressEditActivity its presenter. The injector keeps a Provider of AddressPresenter,
 * and injectMembers takes one instance from it and passes it to the base-activity injector, which
 * fills the activity's presenter field.
 */
package com.veltanix.kxs.sxyd.mvp.address.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.address.presenter.AddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressEditActivity_MembersInjector implements MembersInjector<AddressEditActivity> {
    private final Provider<AddressPresenter> mPresenterProvider;

    public AddressEditActivity_MembersInjector(Provider<AddressPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AddressEditActivity> create(Provider<AddressPresenter> mPresenterProvider) {
        return new AddressEditActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AddressEditActivity instance) {
        // get() runs on every injection, so the provider decides whether activities share one
        // presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
