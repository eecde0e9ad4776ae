/*
 * Dagger component that builds objects from GoodsModule and from bindings exposed by AppComponent.
 * Its inject overloads fill the @Inject members of the listed goods, main and user screens. A
 * screen must build this component and call its overload before using those members.
 */
package com.veltanix.kxs.sxyd.mvp.goods.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.kxs.sxyd.mvp.goods.di.module.GoodsModule;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.CategoryListActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.InterestActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.OneSendListActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.SearchActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.SupplySampleActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.VipListActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.fragment.GoodsEvaluateFragment;
import com.veltanix.kxs.sxyd.mvp.goods.ui.fragment.GoodsInfoFragment;
import com.veltanix.kxs.sxyd.mvp.goods.ui.fragment.GoodsProcessFragment;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.FindActivity;
import com.veltanix.kxs.sxyd.mvp.main.ui.fragment.FindFragment;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.DialogCategoryActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.MyCollectActivity;

import dagger.Component;

/**
 * With ActivityScope, scoped bindings are shared only within one component instance, so each
 * screen that builds its own component gets its own copies.
 */
@ActivityScope
@Component(modules = GoodsModule.class, dependencies = AppComponent.class)
public interface GoodsComponent {
    /**
     * Dagger chooses the overload by the argument's static type, so a class missing from this list
     * cannot be injected through this component.
     */
    void inject(MyCollectActivity activity);
    void inject(GoodsProcessFragment fragment);
    void inject(GoodsEvaluateFragment fragment);
    void inject(GoodsInfoFragment fragment);
    void inject(GoodsActivity activity);
    void inject(VipListActivity activity);
    void inject(DialogCategoryActivity activity);
    void inject(CategoryListActivity activity);
    void inject(SupplySampleActivity activity);
    void inject(OneSendListActivity activity);
    void inject(InterestActivity activity);
    void inject(FindFragment fragment);
    void inject(FindActivity activity);

    void inject(SearchActivity searchActivity);
}
