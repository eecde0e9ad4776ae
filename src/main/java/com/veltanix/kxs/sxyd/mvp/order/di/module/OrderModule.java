/*
 * Supplies the order screens' view and model through the contract types. The view is the one given
 * to the constructor, the model is whatever OrderModel the graph injects, and both are
 * activity-scoped.
 */
package com.veltanix.kxs.sxyd.mvp.order.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.kxs.sxyd.mvp.order.contract.OrderContract;
import com.veltanix.kxs.sxyd.mvp.order.model.OrderModel;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderModule {
    private OrderContract.View view;

    public OrderModule(OrderContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public OrderContract.View provideOrderView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public OrderContract.Model provideOrderModel(OrderModel model) {
        return model;
    }
}
