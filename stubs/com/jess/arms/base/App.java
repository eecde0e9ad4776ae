/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves. */
package com.jess.arms.base;

import android.support.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/** Implemented by the Application, which makes the AppComponent once. */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
