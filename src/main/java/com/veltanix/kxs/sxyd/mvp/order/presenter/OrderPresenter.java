/*
 * Sends every order request through one path. Each public method builds an Observable from the
 * model, passing the fixed KEY, the stored token and its int arguments turned into strings, and
 * hands it to request along with a success handler. On success, the response data goes to the
 * view's load, to loadDetail, or to a callback the caller supplied. onDestroy runs the base
 * cleanup and then drops the four injected helpers.
 */
package com.veltanix.kxs.sxyd.mvp.order.presenter;

import android.app.Application;

import com.frame.library.utils.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.veltanix.kxs.sxyd.mvp.api.BaseResponse;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.order.contract.OrderContract;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;
import com.veltanix.kxs.sxyd.utils.RequestUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.MultipartBody;

/**
 * 订单：列表、详情（状态、信息、付款、物流）、确认订单与支付、评价、售后
 */
@ActivityScope
public class OrderPresenter extends BasePresenter<OrderContract.Model, OrderContract.View> {
    /**
     * Passed as the first argument of every model call; all methods send the same value.
     */
    private static final String KEY = "78516393";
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
     * Read through SPUtils under the key "token" on every call, so a token saved after login is
     * used by the very next request.
     */
    private String token() {
        return SPUtils.get(mRootView.getActivity(), "token", "").toString();
    }

    /**
     * Every request passes the view, its activity, the error handler and true to RequestUtil. The
     * last argument is a callback that, when RequestUtil invokes it, opens the login screen
     * through startActivityForTokenOverdue.
     */
    private void request(Observable<? extends BaseResponse> observable, RequestUtil.OnSuccess onSuccess) {
        RequestUtil.request(mRootView, mRootView.getActivity(), mErrorHandler, true, observable, onSuccess,
                () -> LoginActivity.startActivityForTokenOverdue(mRootView.getActivity()));
    }

    /**
     * Forwards only the response's data to the view, not the BaseResponse wrapper.
     */
    private void load(BaseResponse response) {
        mRootView.load(response.getData());
    }

    /**
     * 获取订单列表
     */
    public void getOrderList(String type, String keyword, int page) {
        // The page number is sent as text; for example, page 2 becomes "2".
        request(mModel.getOrderList(KEY, token(), type, keyword, page + ""), this::load);
    }

    /**
     * 确认收货
     */
    public void orderReceive(int orderId, RequestCallBack callBack) {
        request(mModel.orderReceive(KEY, token(), orderId + ""), response -> callBack.callBack(response.getData()));
    }

    /**
     * 创建订单
     */
    public void orderCreate(int cartId) {
        request(mModel.orderCreate(KEY, token(), cartId + ""), this::load);
    }

    /**
     * 在线支付（支付宝 / 微信）
     */
    public void pay(int orderId, int payId, RequestCallBack callBack) {
        // Online payment sends null for the file part and an empty amount string; the overload
        // below supplies both.
        request(mModel.pay(KEY, token(), null, orderId + "", payId + "", ""), response -> callBack.callBack(response.getData()));
    }

    /**
     * 线下支付：上传付款凭证
     */
    public void pay(int orderId, int payId, String payAmount, MultipartBody.Part payCert, RequestCallBack callBack) {
        // Offline payment uploads the proof part and sends payAmount exactly as the caller gave
        // it.
        request(mModel.pay(KEY, token(), payCert, orderId + "", payId + "", payAmount), response -> callBack.callBack(response.getData()));
    }

    /**
     * 获取付款方式和付款记录
     */
    public void getPayLogs(int orderId) {
        request(mModel.getPayLogs(KEY, token(), orderId + ""), this::load);
    }

    /**
     * 获取订单状态
     */
    public void getOrderContral(int orderId) {
        request(mModel.getOrderContral(KEY, token(), orderId + ""), this::load);
    }

    /**
     * 获取订单信息
     */
    public void getOrderInfo(int orderId) {
        request(mModel.getOrderInfo(KEY, token(), orderId + ""), this::load);
    }

    /**
     * 获取订单商品详情
     */
    public void getOrderGoodsDetail(int orderId) {
        // Uses loadDetail instead of load, so this view must implement both methods.
        request(mModel.getOrderGoodsDetail(KEY, token(), orderId + ""), response -> mRootView.loadDetail(response.getData()));
    }

    /**
     * 获取配送信息
     */
    public void getShipping(int orderId, RequestCallBack callBack) {
        request(mModel.getShipping(KEY, token(), orderId + ""), response -> callBack.callBack(response.getData()));
    }

    /**
     * 获取售后列表
     */
    public void getAfterSale(int orderId, int page) {
        // The page size is fixed at "10" for every after-sale page request.
        request(mModel.getAfterSale(KEY, token(), orderId + "", page + "", "10"), this::load);
    }

    /**
     * 新建评论
     */
    public void createComment(int orderId, String content) {
        // The result goes to the view's load, like the list calls, and not to a callback.
        request(mModel.createComment(KEY, token(), orderId + "", content), this::load);
    }

    /**
     * 上传评论图片
     */
    public void uploadCommentImage(MultipartBody.Part image, int orderId, RequestCallBack callBack) {
        request(mModel.uploadCommentImage(KEY, token(), image, orderId + ""), response -> callBack.callBack(response.getData()));
    }

    /**
     * 清空评论图片
     */
    public void clearCommentImage(int orderId, RequestCallBack callBack) {
        request(mModel.clearCommentImage(KEY, token(), orderId + ""), response -> callBack.callBack(response.getData()));
    }

    /**
     * 删除评论图片
     */
    public void deleteCommentPicture(int orderId, int id, RequestCallBack callBack) {
        request(mModel.deleteCommentPicture(KEY, token(), orderId + "", id + ""), response -> callBack.callBack(response.getData()));
    }

    /**
     * 新建售后
     */
    public void createAfterSale(int ogId, int orderId, String content) {
        // Sends the order goods id before the order id, both turned into strings.
        request(mModel.createAfterSale(KEY, token(), ogId + "", orderId + "", content), this::load);
    }

    /**
     * 上传售后图片
     */
    public void uploadAfterSaleImage(MultipartBody.Part image, int orderId, RequestCallBack callBack) {
        request(mModel.uploadAfterSaleImage(KEY, token(), image, orderId + ""), response -> callBack.callBack(response.getData()));
    }

    /**
     * 删除售后图片
     */
    public void deleteAfterSalePicture(int orderId, int id, RequestCallBack callBack) {
        request(mModel.deleteAfterSalePicture(KEY, token(), orderId + "", id + ""), response -> callBack.callBack(response.getData()));
    }
}
