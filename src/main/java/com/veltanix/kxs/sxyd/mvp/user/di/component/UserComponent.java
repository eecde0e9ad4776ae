/*
 * Declares an activity-scoped Dagger component that builds the user module's bindings on top of
 * the app component. It injects them into the user screens, plus one order dialog and one main
 * fragment. Each inject method fills the injectable fields of the instance passed in. The
 * component must be built with an AppComponent before any of these methods is called.
 */
package com.veltanix.kxs.sxyd.mvp.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.kxs.sxyd.mvp.main.ui.fragment.MineFragment;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.DialogUploadCertActivity;
import com.veltanix.kxs.sxyd.mvp.user.di.module.UserModule;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.AuthenticationActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.ContractActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.EditSubActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.RegisterActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SaleAreaActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SampleActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SampleListActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SetActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SubaccountActivity;

import dagger.Component;

@ActivityScope
@Component(modules = UserModule.class, dependencies = AppComponent.class)
public interface UserComponent {
    /**
     * Dagger picks the overload by the argument's static type. A subclass passed as one of these
     * types therefore gets only that type's fields injected.
     */
    void inject(LoginActivity activity);

    void inject(RegisterActivity activity);

    void inject(DialogUploadCertActivity activity);

    /**
     * MineFragment is the only fragment here. It shares the activity-scoped user bindings with the
     * activities listed alongside it.
     */
    void inject(MineFragment fragment);

    void inject(SampleActivity sampleActivity);

    void inject(SetActivity setActivity);

    void inject(ContractActivity contractActivity);

    void inject(SampleListActivity sampleListActivity);

    void inject(SubaccountActivity activity);

    void inject(EditSubActivity editSubActivity);

    void inject(SaleAreaActivity saleAreaActivity);

    void inject(AuthenticationActivity activity);


}
