/*
 * Declares the activity-scoped injector for the cart screens. It takes app-wide bindings from
 * AppComponent and cart bindings from CartModule. It fills the @Inject members of the cart
 * fragment, the web view activity and three cart activities. Each target must call its inject
 * overload before reading any injected field.
 */
package com.veltanix.kxs.sxyd.mvp.cart.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.kxs.sxyd.mvp.cart.di.module.CartModule;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.ExtraTypeSelActivity;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.SingleEditActivity;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.SingleListActivity;
import com.veltanix.kxs.sxyd.mvp.main.ui.fragment.CartFragment;
import com.veltanix.kxs.sxyd.web.WebViewAcivity;

import dagger.Component;

@ActivityScope
@Component(modules = CartModule.class, dependencies = AppComponent.class)
public interface CartComponent {
    void inject(CartFragment fragment);
    void inject(WebViewAcivity activity);
    void inject(SingleListActivity activity);
    void inject(SingleEditActivity activity);
    void inject(ExtraTypeSelActivity activity);
}
