/*
 * Dagger module for the cart screen: it keeps the view given to its constructor and supplies it as
 * CartContract.View, and binds the injected CartModel as CartContract.Model, both scoped to the
 * activity.
 */
package com.veltanix.kxs.sxyd.mvp.cart.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.kxs.sxyd.mvp.cart.contract.CartContract;
import com.veltanix.kxs.sxyd.mvp.cart.model.CartModel;

import dagger.Module;
import dagger.Provides;

@Module
public class CartModule {
    private CartContract.View view;

    public CartModule(CartContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public CartContract.View provideCartView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public CartContract.Model provideCartModel(CartModel model) {
        return model;
    }
}
