/*
 * Runs every cart request: each public method builds one call on the cart model, or on the
 * injected UserModel or GoodsModel, passing KEY and the current token first, and sends it through
 * the shared request helper. Successful results take one of three paths: the view's load for list
 * and detail data, the caller's RequestCallBack for a message or data, or an EventBus post for
 * saves. An overdue token leads to the login screen. Int arguments are sent as decimal strings.
 */
package com.veltanix.kxs.sxyd.mvp.cart.presenter;

import android.app.Application;

import com.frame.library.utils.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.veltanix.kxs.sxyd.mvp.api.BaseResponse;
import com.veltanix.kxs.sxyd.mvp.cart.contract.CartContract;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.goods.model.GoodsModel;
import com.veltanix.kxs.sxyd.mvp.user.model.UserModel;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;
import com.veltanix.kxs.sxyd.utils.RequestUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

/**
 * 购物车：多仓/单仓列表、数量、删除、单仓收货信息、规格价格、地址识别、合同签署
 */
@ActivityScope
public class CartPresenter extends BasePresenter<CartContract.Model, CartContract.View> {
    /**
     * Fixed value sent as the first argument of every request in this class, ahead of the token;
     * changing it changes every call at once.
     */
    private static final String KEY = "78516393";
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    UserModel userModel;

    @Inject
    GoodsModel goodsModel;

    @Inject
    public CartPresenter(CartContract.Model model, CartContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Runs the base cleanup first, then drops the references set in the constructor; after this
     * the presenter holds no error handler, image loader, app manager or application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Read at each request rather than cached, so a token saved after a fresh login is used by the
     * next call; the stored value is turned to text with toString, falling back to the default
     * given here when nothing is stored.
     */
    private String token() {
        return SPUtils.get(mRootView.getActivity(), "token", "").toString();
    }

    /**
     * Single path for all requests: passes the view, its activity, the error handler and a fixed
     * true flag to RequestUtil, with onSuccess for good responses and a callback that opens
     * LoginActivity when the token is reported overdue.
     */
    private void request(Observable<? extends BaseResponse> observable, RequestUtil.OnSuccess onSuccess) {
        RequestUtil.request(mRootView, mRootView.getActivity(), mErrorHandler, true, observable, onSuccess,
                () -> LoginActivity.startActivityForTokenOverdue(mRootView.getActivity()));
    }

    /**
     * Shared success handler for manyList, singleList, singleInfo and singleEdit; it forwards only
     * the data part, so one view method receives all four kinds of data.
     */
    private void load(BaseResponse response) {
        mRootView.load(response.getData());
    }

    /**
     * 多仓购物车列表
     */
    public void manyList() {
        request(mModel.manyList(KEY, token()), this::load);
    }

    /**
     * 单仓购物车列表
     */
    public void singleList() {
        request(mModel.singleList(KEY, token()), this::load);
    }

    /**
     * 修改数量 type 1加 2减 3直接设置，回调 msg
     */
    public void changeNum(String cartId, String infoId, String type, String num, RequestCallBack callBack) {
        // Only the response message is handed to the callback; the response data is not read here.
        request(mModel.changeNum(KEY, token(), cartId, infoId, type, num), response -> callBack.callBack(response.getMsg()));
    }

    /**
     * 删除购物车（infoId 为空时删除整条），回调 msg
     */
    public void cartRemove(int cartId, String infoId, RequestCallBack callBack) {
        // cartId is sent as its decimal text, e.g. 25 becomes "25"; infoId goes through unchanged.
        request(mModel.cartRemove(KEY, token(), cartId + "", infoId), response -> callBack.callBack(response.getMsg()));
    }

    /**
     * 单仓收货信息列表：cartId 或 goodsId 其一为 0
     */
    public void singleInfo(int cartId, int goodsId) {
        // Both ids are converted to text, so the id that is 0 is sent as "0" rather than left out.
        request(mModel.singleInfo(KEY, token(), cartId + "", goodsId + ""), this::load);
    }

    /**
     * 单仓收货信息编辑详情
     */
    public void singleEdit(int cartId, int infoId) {
        // Edit details arrive through the same load path as the lists.
        request(mModel.singleEdit(KEY, token(), cartId + "", infoId + ""), this::load);
    }

    /**
     * 保存单仓收货信息，成功后通知列表刷新
     */
    public void saveEdit(String cartId, String infoId, String gradeId, String formatId, String num, String name
            , String mobile, String province, String city, String district, String address) {
        // The save response body is not read; on success only the Boolean true is posted under the
        // tag "singleListRefresh", which subscribers to that tag receive.
        request(mModel.saveEdit(KEY, token(), cartId, infoId, gradeId, formatId, num, name, mobile, province, city, district, address)
                , response -> EventBus.getDefault().post(true, "singleListRefresh"));
    }

    /**
     * 新增单仓收货信息，成功后通知列表刷新
     */
    public void singleAdd(String goodsId, String num, String gradeId, String formatId, String name
            , String mobile, String province, String city, String district, String address) {
        // Same success path as saveEdit, so an add and an edit raise the same signal.
        request(mModel.singleAdd(KEY, token(), goodsId, num, gradeId, formatId, name, mobile, province, city, district, address)
                , response -> EventBus.getDefault().post(true, "singleListRefresh"));
    }

    /**
     * 商品规格
     */
    public void getFormats(String goodsId, RequestCallBack callBack) {
        // The data part, not the message, goes to the callback.
        request(mModel.getFormats(KEY, token(), goodsId), response -> callBack.callBack(response.getData()));
    }

    /**
     * 已选等级/规格对应的其他规格
     */
    public void getOtherFormats(int goodsId, int formatId, RequestCallBack callBack) {
        // goodsId and formatId are ints here, unlike getFormats, and are sent as decimal text.
        request(mModel.getOtherFormats(KEY, token(), goodsId + "", formatId + ""), response -> callBack.callBack(response.getData()));
    }

    /**
     * 规格组合的实时价格
     */
    public void changePrice(String goodsId, String gradeId, String formatId, String num, RequestCallBack callBack) {
        request(mModel.changePrice(KEY, token(), goodsId, gradeId, formatId, num), response -> callBack.callBack(response.getData()));
    }

    /**
     * 地址识别
     */
    public void addressResolve(String address, RequestCallBack callBack) {
        request(mModel.addressResolve(KEY, token(), address), response -> callBack.callBack(response.getData()));
    }

    /**
     * 签署合同
     */
    public void contractSign(int cartId, String docId, int addressId, RequestCallBack callBack) {
        request(mModel.contractSign(KEY, token(), cartId + "", docId, addressId + ""), response -> callBack.callBack(response.getMsg()));
    }

    /**
     * 省市区列表
     */
    public void getRegionList(String regionType, RequestCallBack callBack) {
        // Goes through userModel instead of the cart model; field injection fills userModel after
        // the constructor, so these calls work only once injection is done.
        request(userModel.getRegionList(KEY, token(), regionType), response -> callBack.callBack(response.getData()));
    }

    /**
     * 商品详情（下单前确认是否在售）
     */
    public void getProductDetail(int goodsId, int selectType, RequestCallBack callBack) {
        // Uses goodsModel, also field-injected; selectType is sent as text alongside the goods id,
        // and the detail data goes to the callback.
        request(goodsModel.getGoodsDetail(KEY, token(), goodsId + "", selectType + ""), response -> callBack.callBack(response.getData()));
    }
}
