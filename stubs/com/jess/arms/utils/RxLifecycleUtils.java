/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves. */
package com.jess.arms.utils;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    /** Ends the chain (dropping the request) when the view, an Activity or Fragment, is destroyed. */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(@NonNull IView view) {
        // MVPArms asks for its own Lifecycleable type here and binds to the matching lifecycle
        // event, so a chain started in onResume ends at onPause; this stub takes any
        // LifecycleOwner and ends only at destroy.
        if (!(view instanceof LifecycleOwner)) {
            throw new IllegalArgumentException("view isn't LifecycleOwner");
        }
        Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        Observable<Object> destroyed = Observable.create(emitter -> {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
                return;
            }
            GenericLifecycleObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
            lifecycle.addObserver(observer);
        });
        return upstream -> upstream.takeUntil(destroyed);
    }
}
