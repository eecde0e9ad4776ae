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

/**
 * Contract for the order screens, pairing the view callbacks with the network calls behind them.
 */
public interface OrderContract {
    interface View extends IView {
        Activity getActivity();
        /**
         * Takes Object, so each view has to cast the list payload to the type its own request
         * returns.
         */
        void load(Object dataList);
        void  loadDetail(Object data);
    }
    interface Model extends IModel {

        //获取配送信息
        Observable<BaseResponse<List<ShippingBean>>> getShipping(String token, String orderid,String userId);
        //订单支付
        Observable<BaseResponse<PayBean>> pay(String token, String orderid, MultipartBody.Part file,String url,String order_no,String pay_type);
        //获取支付信息
        Observable<BaseResponse<OrderPayBean>> getPayLogs(String token, String orderid,String userId);
        //创建订单
        Observable<BaseResponse<CreateOrderBean>> orderCreate(String token, String userId, String orderData);
        //获取物流信息
        Observable<BaseResponse<OrderInfoBean>> getOrderInfo(String token, String expressId,String orderId);
        //获取物流轨迹
        Observable<BaseResponse<List<OrderContralBean>>> getOrderContral(String token, String expressId,String orderId);
        //确认收货
        Observable<BaseResponse> orderReceive(String token, String userId, String orderid);
        //获取订单列表
        Observable<BaseResponse<ListBean<OrderBean>>> getOrderList(String token, String page, String pageSize,String status,String userId);
        //获取订单商品详情
        Observable<BaseResponse<List<OrderGoodsDetailBean>>> getOrderGoodsDetail(String token, String userId, String orderId);
        //新建评论
        Observable<BaseResponse> createComment(String token,String url, String orderId,String content);
        //上传评论图片
        Observable<BaseResponse<List<PictureBean>>> uploadCommentImage(String token,String url, MultipartBody.Part file,String commentId);
        //清空评论图片
        Observable<BaseResponse> clearCommentImage(String token, String userId, String commentId);
        //新建售后
        Observable<BaseResponse> createAfterSale(String token, String userId, String orderId,String goodsId,String content);
        //上传售后图片
        Observable<BaseResponse<List<PictureBean>>> uploadAfterSaleImage(String token,String userId, MultipartBody.Part file,String afterId);
        //清空售后图片
        Observable<BaseResponse> clearAfterSaleImage(String token, String userId, String afterId);
        //获取售后订单列表
        Observable<BaseResponse<ListBean<AfterSaleBean>>> getAfterSale(String token, String userId, String status,String page,String pageSize);
        //删除评论图片
        Observable<BaseResponse> deleteCommentPicture(String token, String userId, String picId,String commentId);
        //删除售后图片
        Observable<BaseResponse> deleteAfterSalePicture(String token, String userId, String picId,String afterId);
    }
}
