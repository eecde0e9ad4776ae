/*
 * Turns goods-screen actions into network requests. Each public method converts its numeric
 * arguments to strings, asks the injected model for an Observable and hands it to RequestUtil
 * along with the view. The fixed KEY and the stored token lead every model call. Results reach the
 * caller's RequestCallBack as response.getData(), or go straight to the view's load or loadList
 * for list-style calls.
 */
package com.veltanix.kxs.sxyd.mvp.goods.presenter;

import android.app.Application;

import com.frame.library.utils.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.veltanix.kxs.sxyd.mvp.api.BaseResponse;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.goods.contract.GoodsContract;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsListArgs;
import com.veltanix.kxs.sxyd.mvp.user.model.UserModel;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;
import com.veltanix.kxs.sxyd.utils.RequestUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 商品：列表、分类、地区、详情、规格价格、加购、收藏、评价、样品申请、会员商品意向
 */
@ActivityScope
public class GoodsPresenter extends BasePresenter<GoodsContract.Model, GoodsContract.View> {
    /**
     * Passed unchanged as the first argument of every model call in this class.
     */
    private static final String KEY = "78516393";
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    UserModel userModel;

    @Inject
    public GoodsPresenter(GoodsContract.Model model, GoodsContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        // The model and view go to BasePresenter, and the methods below read them from there as
        // mModel and mRootView.
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and the references are cleared afterwards, so the
        // presenter keeps no Application, AppManager or image loader once the screen is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    private String token() {
        // Reads the "token" preference through the view's activity; when nothing is stored, an
        // empty string is sent instead of null.
        return SPUtils.get(mRootView.getActivity(), "token", "").toString();
    }

    private void request(Observable<? extends BaseResponse> observable, RequestCallBack callBack) {
        // Default overload: the loading indicator is shown.
        request(observable, true, callBack);
    }

    private void request(Observable<? extends BaseResponse> observable, boolean isShow, RequestCallBack callBack) {
        // Only response.getData() reaches the callback, so callers get the payload without the
        // BaseResponse wrapper. The second lambda is the path that opens LoginActivity through
        // startActivityForTokenOverdue.
        RequestUtil.request(mRootView, mRootView.getActivity(), mErrorHandler, isShow, observable,
                response -> callBack.callBack(response.getData()),
                () -> LoginActivity.startActivityForTokenOverdue(mRootView.getActivity()));
    }

    /**
     * 商品列表（上架商品），结果交给 load
     */
    public void getGoodsList(GoodsListArgs args, int page, int pageSize) {
        // Page numbers become strings by concatenation: page 2 and pageSize 10 give "2" and "10".
        // The list result skips any caller callback and goes to the view's load.
        request(mModel.getGoodsList(KEY, token(), "1", args, page + "", pageSize + ""), mRootView::load);
    }

    /**
     * 会员商品列表，结果交给 load
     */
    public void getVipGoodsList(String keyword, String typeId, String cityId, String isTaste, int page, int pageSize) {
        request(mModel.getVipGoodsList(KEY, token(), keyword, typeId, cityId, isTaste, page + "", pageSize + ""), mRootView::load);
    }

    /**
     * 商品分类
     */
    public void getGoodsCategory(RequestCallBack callBack) {
        request(mModel.getGoodsCategory(KEY, token()), callBack);
    }

    /**
     * 地区列表
     */
    public void getRegionList(String regionType, RequestCallBack callBack) {
        request(mModel.getRegionList(KEY, token(), regionType), callBack);
    }

    /**
     * 默认交货地
     */
    public void getDefaultPlace(RequestCallBack callBack) {
        request(mModel.getDefaultPlace(KEY, token()), callBack);
    }

    /**
     * 用户认证信息，isShow 为 1 时显示加载圈
     */
    public void getAuthentication(int isShow, RequestCallBack callBack) {
        // Only the value 1 shows the loading indicator; 0 or any other int sends the request
        // without it.
        request(mModel.getAuthentication(KEY, token()), isShow == 1, callBack);
    }

    /**
     * 商品详情
     */
    public void getProductDetail(int goodsId, int selectType, RequestCallBack callBack) {
        request(mModel.getGoodsDetail(KEY, token(), goodsId + "", selectType + ""), callBack);
    }

    /**
     * 商品规格
     */
    public void getFormats(int goodsId, RequestCallBack callBack) {
        request(mModel.getFormats(KEY, token(), goodsId + ""), callBack);
    }

    /**
     * 等级、规格对应价格
     */
    public void changePrice(String goodsId, String gradeId, String formatId, String num, RequestCallBack callBack) {
        request(mModel.changePrice(KEY, token(), goodsId, gradeId, formatId, num), callBack);
    }

    /**
     * 批量加入购物车
     */
    public void addMany(int goodsId, int num, int gradeId, int formatId, RequestCallBack callBack) {
        // The ints are turned into strings in the order goodsId, num, gradeId, formatId, with num
        // coming before gradeId.
        request(mModel.addMany(KEY, token(), goodsId + "", num + "", gradeId + "", formatId + ""), callBack);
    }

    /**
     * 单仓收货信息，结果交给 loadList
     */
    public void singleInfo(int cartId, int goodsId) {
        // The reply goes to the view's loadList rather than load, so a view must implement
        // loadList to receive it.
        request(mModel.singleInfo(KEY, token(), cartId + "", goodsId + ""), mRootView::loadList);
    }

    /**
     * 商品评价，结果交给 load
     */
    public void getGoodsComment(int goodsId, int page, int pageSize) {
        request(mModel.getGoodsComment(KEY, token(), goodsId + "", page + "", pageSize + ""), mRootView::load);
    }

    /**
     * 我的收藏，结果交给 load
     */
    public void myCollect(int page, int pageSize) {
        request(mModel.myCollect(KEY, token(), page + "", pageSize + ""), mRootView::load);
    }

    /**
     * 收藏或取消收藏
     */
    public void collectOrCancel(int goodsId, RequestCallBack callBack) {
        // There is no flag saying which action to take; only goodsId is sent.
        request(mModel.collectOrCancel(KEY, token(), goodsId + ""), callBack);
    }

    /**
     * 样品说明
     */
    public void lookSample(int goodsId, RequestCallBack callBack) {
        request(mModel.lookSample(KEY, token(), goodsId + ""), callBack);
    }

    /**
     * 申请样品
     */
    public void applySample(int goodsId, String channel, String saleNum, String contact, String mobile, String province,
                            String city, String district, String address, String intro, RequestCallBack callBack) {
        // Only goodsId is converted. The nine string fields are forwarded positionally, so
        // reordering them here would silently swap values in the request.
        request(mModel.applySample(KEY, token(), goodsId + "", channel, saleNum, contact, mobile, province, city,
                district, address, intro), callBack);
    }

    /**
     * 会员商品意向申请
     */
    public void applyVipGoods(int goodsId, String content, String regionIdList, String byType, RequestCallBack callBack) {
        // InterestActivity passes a comma-joined region id string such as "11,35" and a byType of
        // "1" or "2".
        request(mModel.applyVipGoods(KEY, token(), goodsId + "", content, regionIdList, byType), callBack);
    }
}
