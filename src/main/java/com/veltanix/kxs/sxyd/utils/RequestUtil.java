/*
 * Runs a BaseResponse request for a presenter. The source is subscribed on an io thread, the
 * loading box is shown and hidden on the main thread, and the stream ends with the view's
 * lifecycle. Each response is routed by its code to the success callback, the token-overdue
 * callback or a toast of its msg. Network errors go to the ErrorHandleSubscriber's RxErrorHandler,
 * not to these callbacks.
 */
package com.veltanix.kxs.sxyd.utils;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.veltanix.kxs.sxyd.mvp.api.Api;
import com.veltanix.kxs.sxyd.mvp.api.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The presenters' common request: io thread, loading box, bound to the view's lifecycle.
 */
public class RequestUtil {

    public interface OnSuccess {
        void accept(BaseResponse response);
    }

    /**
     * 统一请求：isShow 时显示加载框；code 0 交给 onSuccess，3000 交给 onOverdue
     * （为 null 时即不带 token 的请求，3000 也只提示 msg），其他提示 msg
     */
    public static void request(IView view, Activity activity, RxErrorHandler errorHandler, boolean isShow,
                               Observable<? extends BaseResponse> observable, OnSuccess onSuccess, Runnable onOverdue) {
        observable.cast(BaseResponse.class)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) decides where this callback runs, so
                    // showLoading happens on the main thread. The upstream subscribeOn(io) still
                    // keeps the request itself off that thread.
                    if (isShow) view.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == Api.RequestSuccess) {
                            onSuccess.accept(response);
                        } else if (response.getCode() == Api.TokenOverdue && onOverdue != null) {
                            onOverdue.run();
                        } else {
                            ArmsUtils.makeText(activity, response.getMsg());
                        }
                    }
                });
    }
}
