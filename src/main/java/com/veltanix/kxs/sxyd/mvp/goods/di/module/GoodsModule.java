/*
 * Supplies the goods screen's Dagger bindings: the view passed to the constructor, and GoodsModel
 * bound as the contract's Model. Both are activity-scoped, so one component reuses a single
 * instance of each.
 */
package com.veltanix.kxs.sxyd.mvp.goods.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.kxs.sxyd.mvp.goods.contract.GoodsContract;
import com.veltanix.kxs.sxyd.mvp.goods.model.GoodsModel;

import dagger.Module;
import dagger.Provides;

@Module
public class GoodsModule {
    private GoodsContract.View view;

    public GoodsModule(GoodsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public GoodsContract.View provideGoodsView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public GoodsContract.Model provideGoodsModel(GoodsModel model) {
        return model;
    }
}
