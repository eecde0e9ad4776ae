/*
 * Gives MyCollectActivity its presenter: injectMembers takes a GoodsPresenter from the provider
 * and hands it to ListBaseActivity's injector, which sets the inherited mPresenter used for
 * myCollect and collectOrCancel.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import com.veltanix.kxs.sxyd.base.ListBaseActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectActivity_MembersInjector implements MembersInjector<MyCollectActivity> {
    private final Provider<GoodsPresenter> mPresenterProvider;

    public MyCollectActivity_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {

        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MyCollectActivity> create(Provider<GoodsPresenter> mPresenterProvider) {
        return new MyCollectActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MyCollectActivity instance) {
        // The presenter field lives on ListBaseActivity, so its injector does the assignment.
        ListBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
