/*
 * Dagger component, one per activity scope, that builds order objects from OrderModule plus the
 * AppComponent it depends on, and injects them into five fragments and five activities, including
 * ConfirmOrderActivity from the cart package.
 */
package com.veltanix.kxs.sxyd.mvp.order.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.ConfirmOrderActivity;
import com.veltanix.kxs.sxyd.mvp.order.di.module.OrderModule;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.CreateAfterSaleActivity;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.CreateCommentActivity;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.OrderDetailActivity;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.OrderGoodsInfoActivity;
import com.veltanix.kxs.sxyd.mvp.order.ui.fragment.DetailInfoFragment;
import com.veltanix.kxs.sxyd.mvp.order.ui.fragment.DetailLogisticFragment;
import com.veltanix.kxs.sxyd.mvp.order.ui.fragment.DetailPayFragment;
import com.veltanix.kxs.sxyd.mvp.order.ui.fragment.DetailStatusFragment;
import com.veltanix.kxs.sxyd.mvp.order.ui.fragment.OrderFragment;

import dagger.Component;

/**
 * Bindings carrying ActivityScope are shared within one component instance, not across screens.
 */
@ActivityScope
@Component(modules = OrderModule.class, dependencies = AppComponent.class)
public interface OrderComponent {
    void inject(DetailPayFragment fragment);
    void inject(DetailLogisticFragment fragment);
    void inject(DetailInfoFragment fragment);
    void inject(DetailStatusFragment fragment);
    void inject(OrderDetailActivity activity);
    void inject(ConfirmOrderActivity activity);
    void inject(OrderFragment fragment);
    void inject(OrderGoodsInfoActivity activity);
    void inject(CreateCommentActivity activity);
    void inject(CreateAfterSaleActivity activity);
}
