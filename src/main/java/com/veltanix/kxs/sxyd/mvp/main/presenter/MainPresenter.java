package com.veltanix.kxs.sxyd.mvp.main.presenter;

import android.app.Application;

import com.frame.library.utils.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.veltanix.kxs.sxyd.mvp.api.BaseResponse;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.main.contract.MainContract;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 首页、启动页、消息列表
 */
@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    private static final String KEY = "78516393";
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    private interface OnSuccess {
        void accept(BaseResponse response);
    }

    private String token() {
        return SPUtils.get(mRootView.getActivity(), "token", "").toString();
    }

    private void request(Observable<? extends BaseResponse> observable, OnSuccess onSuccess) {
        request(observable, onSuccess, () -> LoginActivity.startActivityForTokenOverdue(mRootView.getActivity()));
    }

    /**
     * 统一请求：io 线程请求，加载框，绑定生命周期；code 0 交给 onSuccess，3000 交给 onOverdue
     * （为 null 时即不带 token 的请求，3000 也只提示 msg），其他提示 msg
     */
    private void request(Observable<? extends BaseResponse> observable, OnSuccess onSuccess, Runnable onOverdue) {
        observable.cast(BaseResponse.class)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            onSuccess.accept(response);
                        } else if (response.getCode() == 3000 && onOverdue != null) {
                            onOverdue.run();
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    private void load(BaseResponse response) {
        mRootView.load(response.getData());
    }

    /**
     * 获取轮播图
     */
    public void getBannerList(RequestCallBack callBack) {
        request(mModel.getBannerList(KEY, token()), response -> callBack.callBack(response.getData()));
    }

    /**
     * 获取首页信息（不带 token，无 3000 分支）
     */
    public void homeIndex() {
        request(mModel.homeIndex(KEY), this::load, null);
    }

    /**
     * 获取最新商品列表
     */
    public void newestGoodsList(int page, int limit, RequestCallBack callBack) {
        request(mModel.newestGoodsList(KEY, token(), page + "", limit + ""), response -> callBack.callBack(response.getData()));
    }

    /**
     * 消息统计
     */
    public void msgCount(RequestCallBack callBack) {
        request(mModel.msgCount(KEY, token()), response -> callBack.callBack(response.getData()));
    }

    /**
     * 删除消息
     */
    public void deleteMsg(String id, RequestCallBack callBack) {
        request(mModel.deleteMsg(KEY, token(), id), response -> callBack.callBack(response.getData()));
    }

    /**
     * 消息列表，3000 时重新登录并关闭当前页面
     */
    public void msgList(int page) {
        request(mModel.msgList(KEY, token(), page + ""), this::load, () -> {
            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
            mRootView.getActivity().finish();
        });
    }

    /**
     * 文章信息
     *
     * @param id 文章id（协议：1服务协议2隐私协议）
     */
    public void articleInfo(int id, RequestCallBack callBack) {
        request(mModel.articleInfo(KEY, token(), id + ""), response -> callBack.callBack(response.getData()));
    }

    /**
     * 获取启动页广告（不带 token，无 3000 分支）
     */
    public void getAdImage(RequestCallBack callBack) {
        request(mModel.getAdImage(KEY), response -> callBack.callBack(response.getData()), null);
    }
}
