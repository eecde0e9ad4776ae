package com.veltanix.kxs.sxyd.mvp.order.presenter;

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
import com.veltanix.kxs.sxyd.mvp.order.contract.OrderContract;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.AfterSaleBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.CreateOrderBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderContralBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderGoodsDetailBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderInfoBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderPayBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.PayBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.PictureBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.ShippingBean;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.MultipartBody;

/**
 * 订单：列表、详情（状态、信息、付款、物流）、确认订单与支付、评价、售后
 */
@ActivityScope
public class OrderPresenter extends BasePresenter<OrderContract.Model, OrderContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public OrderPresenter(OrderContract.Model model, OrderContract.View rootView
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
     * 获取订单列表
     */
    public void getOrderList(String type, String keyword, int page) {
        mModel.getOrderList("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                type, keyword, page + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<OrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ListBean<OrderBean>> response) {
                        if (response.getCode() == 0) {
                            mRootView.load(response.getData());
                        } else if (response.getCode() == 3000) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 确认收货
     */
    public void orderReceive(int orderId, RequestCallBack callBack) {
        mModel.orderReceive("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                orderId + "")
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
     * 创建订单
     */
    public void orderCreate(int cartId) {
        mModel.orderCreate("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                cartId + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CreateOrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CreateOrderBean> response) {
                        if (response.getCode() == 0) {
                            mRootView.load(response.getData());
                        } else if (response.getCode() == 3000) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 在线支付（支付宝 / 微信）
     */
    public void pay(int orderId, int payId, RequestCallBack callBack) {
        mModel.pay("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                null, orderId + "", payId + "", "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PayBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<PayBean> response) {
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
     * 线下支付：上传付款凭证
     */
    public void pay(int orderId, int payId, String payAmount, MultipartBody.Part payCert, RequestCallBack callBack) {
        mModel.pay("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                payCert, orderId + "", payId + "", payAmount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PayBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<PayBean> response) {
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
     * 获取付款方式和付款记录
     */
    public void getPayLogs(int orderId) {
        mModel.getPayLogs("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                orderId + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderPayBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderPayBean> response) {
                        if (response.getCode() == 0) {
                            mRootView.load(response.getData());
                        } else if (response.getCode() == 3000) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取订单状态
     */
    public void getOrderContral(int orderId) {
        mModel.getOrderContral("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                orderId + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<OrderContralBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<OrderContralBean>> response) {
                        if (response.getCode() == 0) {
                            mRootView.load(response.getData());
                        } else if (response.getCode() == 3000) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取订单信息
     */
    public void getOrderInfo(int orderId) {
        mModel.getOrderInfo("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                orderId + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderInfoBean> response) {
                        if (response.getCode() == 0) {
                            mRootView.load(response.getData());
                        } else if (response.getCode() == 3000) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取订单商品详情
     */
    public void getOrderGoodsDetail(int orderId) {
        mModel.getOrderGoodsDetail("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                orderId + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<OrderGoodsDetailBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<OrderGoodsDetailBean>> response) {
                        if (response.getCode() == 0) {
                            mRootView.loadDetail(response.getData());
                        } else if (response.getCode() == 3000) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取配送信息
     */
    public void getShipping(int orderId, RequestCallBack callBack) {
        mModel.getShipping("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                orderId + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ShippingBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ShippingBean>> response) {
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
     * 获取售后列表
     */
    public void getAfterSale(int orderId, int page) {
        mModel.getAfterSale("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                orderId + "", page + "", "10")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<AfterSaleBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ListBean<AfterSaleBean>> response) {
                        if (response.getCode() == 0) {
                            mRootView.load(response.getData());
                        } else if (response.getCode() == 3000) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 新建评论
     */
    public void createComment(int orderId, String content) {
        mModel.createComment("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                orderId + "", content)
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
                            mRootView.load(response.getData());
                        } else if (response.getCode() == 3000) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 上传评论图片
     */
    public void uploadCommentImage(MultipartBody.Part image, int orderId, RequestCallBack callBack) {
        mModel.uploadCommentImage("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                image, orderId + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<PictureBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<PictureBean>> response) {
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
     * 清空评论图片
     */
    public void clearCommentImage(int orderId, RequestCallBack callBack) {
        mModel.clearCommentImage("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                orderId + "")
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
     * 删除评论图片
     */
    public void deleteCommentPicture(int orderId, int id, RequestCallBack callBack) {
        mModel.deleteCommentPicture("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                orderId + "", id + "")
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
     * 新建售后
     */
    public void createAfterSale(int ogId, int orderId, String content) {
        mModel.createAfterSale("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                ogId + "", orderId + "", content)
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
                            mRootView.load(response.getData());
                        } else if (response.getCode() == 3000) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 上传售后图片
     */
    public void uploadAfterSaleImage(MultipartBody.Part image, int orderId, RequestCallBack callBack) {
        mModel.uploadAfterSaleImage("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                image, orderId + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<PictureBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<PictureBean>> response) {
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
     * 删除售后图片
     */
    public void deleteAfterSalePicture(int orderId, int id, RequestCallBack callBack) {
        mModel.deleteAfterSalePicture("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                orderId + "", id + "")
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
}
