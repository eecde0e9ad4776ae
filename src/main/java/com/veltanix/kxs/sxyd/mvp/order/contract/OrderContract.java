/*
 * Defines the MVP contract for the order screens: a View that hands its Activity to the presenter
 * and takes untyped results, and a Model that declares every order network call as an RxJava
 * Observable of BaseResponse. The presenter calls Model methods, subscribes, and pushes lists
 * through load and single records through loadDetail. Every Model method takes key and token as
 * its first two arguments, and the image uploads send their photo as one multipart part.
 */
package com.veltanix.kxs.sxyd.mvp.order.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.veltanix.kxs.sxyd.mvp.api.BaseResponse;
import com.veltanix.kxs.sxyd.mvp.common.entity.ListBean;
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

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public interface OrderContract {
    /**
     * Views receive data only as Object, so each screen must cast to the type its presenter sends.
     */
    interface View extends IView {
        Activity getActivity();
        /**
         * Takes an Object rather than a typed list, so a wrong cast shows up only at run time.
         */
        void load(Object dataList);
        void  loadDetail(Object data);
    }
    /**
     * Page, limit, amount and id values all travel as Strings and are passed on unchanged, so
     * callers must format numbers themselves. Methods returning a raw BaseResponse give no typed
     * payload, only the response wrapper; those with a List or ListBean give the parsed rows.
     * Picture uploads return the list of pictures, and each upload sends exactly one
     * MultipartBody.Part.
     */
    interface Model extends IModel {

        //获取配送信息
        Observable<BaseResponse<List<ShippingBean>>> getShipping(String key,String token, String orderId);
        //订单支付
        Observable<BaseResponse<PayBean>> pay(String key, String token, MultipartBody.Part photo, String orderId, String payId, String payAmount);
        //获取支付信息
        Observable<BaseResponse<OrderPayBean>> getPayLogs(String key,String token,String orderId);
        //创建订单
        Observable<BaseResponse<CreateOrderBean>> orderCreate(String key,String token,String cartId);
        //获取订单信息
        Observable<BaseResponse<OrderInfoBean>> getOrderInfo(String key,String token,String orderId);
        //获取订单状态
        Observable<BaseResponse<List<OrderContralBean>>> getOrderContral(String key,String token,String orderId);
        //确认收货
        Observable<BaseResponse> orderReceive(String key,String token,String orderId);
        //获取订单列表
        Observable<BaseResponse<ListBean<OrderBean>>> getOrderList(String key,String token,String type,String keyword,String page);
        //获取订单商品详情
        Observable<BaseResponse<List<OrderGoodsDetailBean>>> getOrderGoodsDetail(String key,String token,String orderId);
        //新建评论
        Observable<BaseResponse> createComment(String key,String token,String orderId,String content);
        //上传评论图片
        Observable<BaseResponse<List<PictureBean>>> uploadCommentImage(String key, String token, MultipartBody.Part photo, String orderId);
        //清空评论图片
        Observable<BaseResponse> clearCommentImage(String key,String token,String orderId);
        //新建售后
        Observable<BaseResponse> createAfterSale(String key,String token,String ogId,String orderId,String content);
        //上传售后图片
        Observable<BaseResponse<List<PictureBean>>> uploadAfterSaleImage(String key, String token, MultipartBody.Part photo, String orderId);
        //清空售后图片
        Observable<BaseResponse> clearAfterSaleImage(String key,String token,String orderId);
        //获取售后订单列表
        Observable<BaseResponse<ListBean<AfterSaleBean>>> getAfterSale(String key,String token,String orderId,String page,String limit);
        //删除评论图片
        Observable<BaseResponse> deleteCommentPicture(String key,String token,String orderId,String id);
        //删除售后图片
        Observable<BaseResponse> deleteAfterSalePicture(String key,String token,String orderId,String id);
    }
}
