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
import com.veltanix.kxs.sxyd.mvp.common.entity.ListBean;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsBean;
import com.veltanix.kxs.sxyd.mvp.main.contract.MainContract;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.AdPageBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.BannerBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.HomeBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.MessageBean;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 首页、启动页、消息列表
 */
@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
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

    /**
     * 获取轮播图
     */
    public void getBannerList(RequestCallBack callBack) {
        mModel.getBannerList("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<BannerBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<BannerBean>> response) {
                        if (response.getCode() == 0) {
                            callBack.callBack(response.getData());
                        } else if (response.getCode() == 3000) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取首页信息
     */
    public void homeIndex() {
        mModel.homeIndex("78516393")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<HomeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<HomeBean> response) {
                        if (response.getCode() == 0) {
                            mRootView.load(response.getData());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取最新商品列表
     */
    public void newestGoodsList(int page, int limit, RequestCallBack callBack) {
        mModel.newestGoodsList("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                page + "", limit + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<GoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ListBean<GoodsBean>> response) {
                        if (response.getCode() == 0) {
                            callBack.callBack(response.getData());
                        } else if (response.getCode() == 3000) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 消息统计
     */
    public void msgCount(RequestCallBack callBack) {
        mModel.msgCount("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString())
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
                            callBack.callBack(response.getData());
                        } else if (response.getCode() == 3000) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 删除消息
     */
    public void deleteMsg(String id, RequestCallBack callBack) {
        mModel.deleteMsg("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(), id)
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
                            callBack.callBack(response.getData());
                        } else if (response.getCode() == 3000) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 消息列表
     */
    public void msgList(int page) {
        mModel.msgList("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(), page + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<MessageBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ListBean<MessageBean>> response) {
                        if (response.getCode() == 0) {
                            mRootView.load(response.getData());
                        } else if (response.getCode() == 3000) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 文章信息
     *
     * @param id 文章id（协议：1服务协议2隐私协议）
     */
    public void articleInfo(int id, RequestCallBack callBack) {
        mModel.articleInfo("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(), id + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MessageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MessageBean> response) {
                        if (response.getCode() == 0) {
                            callBack.callBack(response.getData());
                        } else if (response.getCode() == 3000) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取启动页广告
     */
    public void getAdImage(RequestCallBack callBack) {
        mModel.getAdImage("78516393")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AdPageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AdPageBean> response) {
                        if (response.getCode() == 0) {
                            callBack.callBack(response.getData());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }
}
