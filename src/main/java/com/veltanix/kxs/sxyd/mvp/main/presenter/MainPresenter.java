/*
 * Fetches data for the home, launch and message screens and routes each reply either to a caller's
 * callback or to the view's load method. Every public method builds an observable from the model
 * with the fixed KEY, usually plus the stored token. It then sends that observable through
 * RequestUtil together with the view, its activity and the error handler. The token-expiry handler
 * opens the login screen by default, and msgList also closes its page. homeIndex and getAdImage
 * pass no handler.
 */
package com.veltanix.kxs.sxyd.mvp.main.presenter;

import android.app.Application;

import com.frame.library.utils.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.veltanix.kxs.sxyd.mvp.api.BaseResponse;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.main.contract.MainContract;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;
import com.veltanix.kxs.sxyd.utils.RequestUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 首页、启动页、消息列表
 */
@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    /**
     * Sent unchanged as the first argument of every model call.
     */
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

    private String token() {
        // Read on each request, so a token saved after login is picked up without recreating the
        // presenter. The stored value, or an empty string when none is stored, is turned into text
        // with toString.
        return SPUtils.get(mRootView.getActivity(), "token", "").toString();
    }

    private void request(Observable<? extends BaseResponse> observable, RequestUtil.OnSuccess onSuccess) {
        // Default overload: on token expiry it opens the login screen from the current activity.
        request(observable, onSuccess, () -> LoginActivity.startActivityForTokenOverdue(mRootView.getActivity()));
    }

    private void request(Observable<? extends BaseResponse> observable, RequestUtil.OnSuccess onSuccess, Runnable onOverdue) {
        // The true flag is passed unchanged for every request, and onOverdue may be null here.
        RequestUtil.request(mRootView, mRootView.getActivity(), mErrorHandler, true, observable, onSuccess, onOverdue);
    }

    private void load(BaseResponse response) {
        // Hands only the response's data part to the view and drops the wrapper.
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
        // Numbers are sent as strings, so page 2 and limit 10 become "2" and "10".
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
            // Login is started before finish so that the current activity is still usable when it
            // launches the next screen.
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
        // Passes null for onOverdue, as homeIndex does, so no login redirect is supplied.
        request(mModel.getAdImage(KEY), response -> callBack.callBack(response.getData()), null);
    }
}
