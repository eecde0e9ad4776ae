/*
 * Dagger component for a single activity scope that builds its graph from MainModule plus the
 * bindings AppComponent exports, and injects members into three activities and one fragment.
 */
package com.veltanix.kxs.sxyd.mvp.main.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.kxs.sxyd.mvp.main.di.module.MainModule;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.LaunchActivity;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MainActivity;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MessageListActivity;
import com.veltanix.kxs.sxyd.mvp.main.ui.fragment.HomeFragment;

import dagger.Component;

/**
 * Bindings in this graph marked ActivityScope, such as MainModel, are created once per component
 * instance.
 */
@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {
    void inject(LaunchActivity activity);

    void inject(MainActivity activity);

    void inject(HomeFragment fragment);

    void inject(MessageListActivity activity);
}
