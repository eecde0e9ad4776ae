/*
 * Builds the order module's network requests and returns each as an RxJava Observable. Each
 * request method takes the caller's key and token plus order-specific values, adds timestr and
 * sign from SignUtil, and asks the repository manager for the MainService Retrofit interface to
 * make the matching call. The service's Observable is wrapped with Observable.just and flattened
 * back with flatMap, so subscribers get the BaseResponse of that one call. Plain-field methods
 * pass strings straight to the service. The three upload methods (pay, uploadAfterSaleImage,
 * uploadCommentImage) instead wrap each string as a text/plain RequestBody in a map and send it
 * with a photo part.
 */
package com.veltanix.kxs.sxyd.mvp.order.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veltanix.kxs.sxyd.mvp.api.BaseResponse;
import com.veltanix.kxs.sxyd.mvp.api.service.MainService;
import com.veltanix.kxs.sxyd.mvp.common.entity.ListBean;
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
import com.veltanix.kxs.sxyd.utils.SignUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 此类是 {@link OrderContract.Model} 的实现类，用于提供订单模块所需要的数据
 */
@ActivityScope
public class OrderModel extends BaseModel implements OrderContract.Model {

    /**
     * Set once by the constructor and set to null by onDestroy, so any read after teardown sees
     * null.
     */
    private Gson mGson;
    /**
     * Application from injection; like mGson it is held only until onDestroy runs.
     */
    private Application mApplication;

    /**
     * Dagger calls this through OrderModel_Factory; super hands the repository manager to
     * BaseModel, which is where the mRepositoryManager used by every request method comes from.
     */
    @Inject
    public OrderModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * BaseModel's teardown runs first, then both injected references are dropped; after this call
     * mGson and mApplication are null.
     */
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Fetches one page of orders filtered by type and keyword; page is sent exactly as the string
     * given, and the ListBean in the response holds that page's OrderBean items.
     */
    public Observable<BaseResponse<ListBean<OrderBean>>> getOrderList(String key,String token,String type,String keyword,String page) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("type", type);
        map.put("keyword", keyword);
        map.put("page", page);
        map.put("timestr", SignUtil.getTimestr());
        map.put("sign", SignUtil.getSign());

        // Observable.just nests the service's Observable inside another, and the identity flatMap
        // below unwraps it, so the result emits exactly what the Retrofit call emits, errors
        // included. obtainRetrofitService runs when this method is called, but the HTTP request
        // itself starts only on subscription, and each new subscription sends the request again.
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getOrderList(key,token,type,keyword,page,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<ListBean<OrderBean>>>, ObservableSource<BaseResponse<ListBean<OrderBean>>>>() {

                    // Returning the inner Observable unchanged is what removes the nesting;
                    // nothing is filtered or mapped here.
                    @Override
                    public ObservableSource<BaseResponse<ListBean<OrderBean>>> apply(Observable<BaseResponse<ListBean<OrderBean>>> listObservable) throws Exception {
                        return listObservable;
                    }
                });
    }

    /**
     * Requests the list of OrderContralBean entries for one order; orderId is sent under the
     * order_id field name.
     */
    public Observable<BaseResponse<List<OrderContralBean>>> getOrderContral(String key,String token,String orderId){
        Map<String,String> map = new HashMap<>();
        map.put("key",key);
        map.put("token",token);
        map.put("order_id",orderId);
        map.put("timestr",SignUtil.getTimestr());
        map.put("sign",SignUtil.getSign());
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getOrderContral(key,token,orderId,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<List<OrderContralBean>>>, ObservableSource<BaseResponse<List<OrderContralBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<OrderContralBean>>> apply(Observable<BaseResponse<List<OrderContralBean>>> listObservable) throws Exception {
                        return listObservable;
                    }
                });
    }

    /**
     * Creates an order from the given cart id; the response body is a single CreateOrderBean, not
     * a list. Because the request is re-sent on every subscription, subscribing to the returned
     * Observable twice submits the create request twice.
     */
    public Observable<BaseResponse<CreateOrderBean>> orderCreate(String key,String token,String cartId){
        Map<String,String> map = new HashMap<>();
        map.put("key",key);
        map.put("token",token);
        map.put("cart_id",cartId);
        map.put("timestr",SignUtil.getTimestr());
        map.put("sign",SignUtil.getSign());
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .orderCreate(key,token,cartId,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<CreateOrderBean>>, ObservableSource<BaseResponse<CreateOrderBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<CreateOrderBean>> apply(Observable<BaseResponse<CreateOrderBean>> listObservable) throws Exception {
                        return listObservable;
                    }
                });
    }

    /**
     * Fetches one order's summary as an OrderInfoBean, using the same key, token, order_id,
     * timestr and sign fields as the other plain requests.
     */
    public Observable<BaseResponse<OrderInfoBean>> getOrderInfo(String key,String token,String orderId){
        Map<String,String> map = new HashMap<>();
        map.put("key",key);
        map.put("token",token);
        map.put("order_id",orderId);
        map.put("timestr",SignUtil.getTimestr());
        map.put("sign",SignUtil.getSign());
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getOrderInfo(key,token,orderId,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<OrderInfoBean>>, ObservableSource<BaseResponse<OrderInfoBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<OrderInfoBean>> apply(Observable<BaseResponse<OrderInfoBean>> listObservable) throws Exception {
                        return listObservable;
                    }
                });
    }

    /**
     * Fetches the goods lines of one order as a list of OrderGoodsDetailBean.
     */
    public Observable<BaseResponse<List<OrderGoodsDetailBean>>> getOrderGoodsDetail(String key,String token,String orderId){
        Map<String,String> map = new HashMap<>();
        map.put("key",key);
        map.put("token",token);
        map.put("order_id",orderId);
        map.put("timestr",SignUtil.getTimestr());
        map.put("sign",SignUtil.getSign());
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getOrderGoodsDetail(key,token,orderId,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<List<OrderGoodsDetailBean>>>, ObservableSource<BaseResponse<List<OrderGoodsDetailBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<OrderGoodsDetailBean>>> apply(Observable<BaseResponse<List<OrderGoodsDetailBean>>> listObservable) throws Exception {
                        return listObservable;
                    }
                });
    }

    /**
     * Fetches payment records for one order; the response body is a single OrderPayBean rather
     * than a list.
     */
    public Observable<BaseResponse<OrderPayBean>> getPayLogs(String key,String token,String orderId){
        Map<String,String> map = new HashMap<>();
        map.put("key",key);
        map.put("token",token);
        map.put("order_id",orderId);
        map.put("timestr",SignUtil.getTimestr());
        map.put("sign",SignUtil.getSign());
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getPayLogs(key,token,orderId,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<OrderPayBean>>, ObservableSource<BaseResponse<OrderPayBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<OrderPayBean>> apply(Observable<BaseResponse<OrderPayBean>> listObservable) throws Exception {
                        return listObservable;
                    }
                });
    }

    /**
     * Submits a payment as a multipart request: the photo goes as its own argument, while the
     * order id, pay id and amount travel as text parts. The five string arguments must be
     * non-null, because RequestBody.create converts each to bytes. payAmount is sent exactly as
     * the caller formats it, for example "12.50".
     */
    public Observable<BaseResponse<PayBean>> pay(String key, String token, MultipartBody.Part photo, String orderId, String payId, String payAmount) {
        // Each value is wrapped as a text/plain RequestBody so it is sent as its literal text,
        // without any converter applied.
        RequestBody keyParams = RequestBody.create(MediaType.parse("text/plain"), key);
        RequestBody tokenParams = RequestBody.create(MediaType.parse("text/plain"), token);
        RequestBody orderParams = RequestBody.create(MediaType.parse("text/plain"), orderId);
        RequestBody payIdParams = RequestBody.create(MediaType.parse("text/plain"), payId);
        RequestBody amount = RequestBody.create(MediaType.parse("text/plain"), payAmount);

        // timestr and sign are also made into text parts, so the multipart request carries the
        // same signing fields as the plain requests.
        RequestBody timestr = RequestBody.create(MediaType.parse("text/plain"), SignUtil.getTimestr());
        RequestBody sign = RequestBody.create(MediaType.parse("text/plain"), SignUtil.getSign());

        // Map keys name each text part: key, token, order_id, pay_id, pay_amount, timestr and
        // sign. Putting the same key twice would replace the earlier part.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("key", keyParams);
        map.put("token",tokenParams);
        map.put("order_id",orderParams);
        map.put("pay_id",payIdParams);
        map.put("pay_amount",amount);

        map.put("timestr", timestr);
        map.put("sign", sign);
        // Only the map and the photo reach the service; the photo part's field name and content
        // type come from however the caller built that MultipartBody.Part.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).pay(map, photo))
                .flatMap(new Function<Observable<BaseResponse<PayBean>>, ObservableSource<BaseResponse<PayBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<PayBean>> apply(Observable<BaseResponse<PayBean>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Uploads one after-sale image for an order, using the same text-part layout as pay but
     * without pay_id and pay_amount; the response lists PictureBean entries.
     */
    public Observable<BaseResponse<List<PictureBean>>> uploadAfterSaleImage(String key, String token, MultipartBody.Part photo, String orderId) {
        RequestBody keyParams = RequestBody.create(MediaType.parse("text/plain"), key);
        RequestBody tokenParams = RequestBody.create(MediaType.parse("text/plain"), token);
        RequestBody orderParams = RequestBody.create(MediaType.parse("text/plain"), orderId);

        RequestBody timestr = RequestBody.create(MediaType.parse("text/plain"), SignUtil.getTimestr());
        RequestBody sign = RequestBody.create(MediaType.parse("text/plain"), SignUtil.getSign());

        Map<String, RequestBody> map = new HashMap<>();
        map.put("key", keyParams);
        map.put("token",tokenParams);
        map.put("order_id",orderParams);

        map.put("timestr", timestr);
        map.put("sign", sign);
        // Same nesting and unwrapping as the other methods; the response is typed as a list of
        // PictureBean.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).uploadAfterSaleImage(map, photo))
                .flatMap(new Function<Observable<BaseResponse<List<PictureBean>>>, ObservableSource<BaseResponse<List<PictureBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<PictureBean>>> apply(Observable<BaseResponse<List<PictureBean>>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Fetches shipping records for one order as a list of ShippingBean.
     */
    public Observable<BaseResponse<List<ShippingBean>>> getShipping(String key,String token, String orderId){
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("order_id", orderId);
        map.put("timestr", SignUtil.getTimestr());
        map.put("sign", SignUtil.getSign());

        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getShipping(key,token,orderId,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<List<ShippingBean>>>, ObservableSource<BaseResponse<List<ShippingBean>>>>() {

                    @Override
                    public ObservableSource<BaseResponse<List<ShippingBean>>> apply(Observable<BaseResponse<List<ShippingBean>>> listObservable) throws Exception {
                        return listObservable;
                    }
                });
    }

    /**
     * Fetches one page of after-sale records for an order. Unlike getOrderList, it also sends
     * limit, so the caller picks the page size as a string, for example page "1" with limit "10".
     */
    public Observable<BaseResponse<ListBean<AfterSaleBean>>> getAfterSale(String key,String token,String orderId,String page,String limit){
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("order_id", orderId);
        map.put("page", page);
        map.put("limit", limit);
        map.put("timestr", SignUtil.getTimestr());
        map.put("sign", SignUtil.getSign());
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .getAfterSale(key,token,orderId,page,limit,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<ListBean<AfterSaleBean>>>, ObservableSource<BaseResponse<ListBean<AfterSaleBean>>>>() {

                    @Override
                    public ObservableSource<BaseResponse<ListBean<AfterSaleBean>>> apply(Observable<BaseResponse<ListBean<AfterSaleBean>>> listObservable) throws Exception {
                        return listObservable;
                    }
                });
    }

    /**
     * Deletes one after-sale picture, identified by id within the order; the raw BaseResponse
     * carries only the outcome, with no typed data.
     */
    public Observable<BaseResponse> deleteAfterSalePicture(String key,String token,String orderId,String id){
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("order_id", orderId);
        map.put("id", id);
        map.put("timestr", SignUtil.getTimestr());
        map.put("sign", SignUtil.getSign());
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .deleteAfterSalePicture(key,token,orderId,id,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {

                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> listObservable) throws Exception {
                        return listObservable;
                    }
                });
    }

    /**
     * Files an after-sale request for the goods line given by ogId within the order, with the
     * user's text in content; this call sends text only and attaches no image part.
     */
    public Observable<BaseResponse> createAfterSale(String key,String token,String ogId,String orderId,String content){
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("og_id", ogId);
        map.put("order_id", orderId);
        map.put("content", content);
        map.put("timestr", SignUtil.getTimestr());
        map.put("sign", SignUtil.getSign());
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .createAfterSale(key,token,ogId,orderId,content,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {

                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> listObservable) throws Exception {
                        return listObservable;
                    }
                });
    }

    /**
     * Posts comment text for one order; no image part is attached here, and the raw BaseResponse
     * carries no typed data.
     */
    public Observable<BaseResponse> createComment(String key,String token,String orderId,String content){
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("order_id", orderId);
        map.put("content", content);
        map.put("timestr", SignUtil.getTimestr());
        map.put("sign", SignUtil.getSign());
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .createComment(key,token,orderId,content,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {

                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> listObservable) throws Exception {
                        return listObservable;
                    }
                });
    }

    /**
     * Removes one comment picture by id within the order, with the same fields as
     * deleteAfterSalePicture but through the comment service method.
     */
    public Observable<BaseResponse> deleteCommentPicture(String key,String token,String orderId,String id){
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("order_id", orderId);
        map.put("id", id);
        map.put("timestr", SignUtil.getTimestr());
        map.put("sign", SignUtil.getSign());
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .deleteCommentPicture(key,token,orderId,id,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {

                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> listObservable) throws Exception {
                        return listObservable;
                    }
                });
    }

    /**
     * Uploads one comment image, building the same key, token, order_id, timestr and sign text
     * parts as uploadAfterSaleImage; only the service method called differs.
     */
    public Observable<BaseResponse<List<PictureBean>>> uploadCommentImage(String key, String token, MultipartBody.Part photo, String orderId) {
        RequestBody keyParams = RequestBody.create(MediaType.parse("text/plain"), key);
        RequestBody tokenParams = RequestBody.create(MediaType.parse("text/plain"), token);
        RequestBody orderParams = RequestBody.create(MediaType.parse("text/plain"), orderId);

        RequestBody timestr = RequestBody.create(MediaType.parse("text/plain"), SignUtil.getTimestr());
        RequestBody sign = RequestBody.create(MediaType.parse("text/plain"), SignUtil.getSign());

        Map<String, RequestBody> map = new HashMap<>();
        map.put("key", keyParams);
        map.put("token",tokenParams);
        map.put("order_id",orderParams);

        map.put("timestr", timestr);
        map.put("sign", sign);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).uploadCommentImage(map, photo))
                .flatMap(new Function<Observable<BaseResponse<List<PictureBean>>>, ObservableSource<BaseResponse<List<PictureBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<PictureBean>>> apply(Observable<BaseResponse<List<PictureBean>>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Confirms receipt of an order by id; there is no typed body, so callers can read only the
     * BaseResponse's own fields.
     */
    public Observable<BaseResponse> orderReceive(String key,String token,String orderId){
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("order_id", orderId);
        map.put("timestr", SignUtil.getTimestr());
        map.put("sign", SignUtil.getSign());
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .orderReceive(key,token,orderId,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {

                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> listObservable) throws Exception {
                        return listObservable;
                    }
                });
    }

    /**
     * Sends only the order id and no picture id, so it acts on the order's comment images as a
     * whole rather than on one picture, as deleteCommentPicture does.
     */
    public Observable<BaseResponse> clearCommentImage(String key,String token,String orderId){
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("order_id", orderId);
        map.put("timestr", SignUtil.getTimestr());
        map.put("sign", SignUtil.getSign());
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .clearCommentImage(key,token,orderId,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {

                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> listObservable) throws Exception {
                        return listObservable;
                    }
                });
    }

    /**
     * After-sale counterpart of clearCommentImage: only order_id is sent, with no picture id,
     * unlike deleteAfterSalePicture.
     */
    public Observable<BaseResponse> clearAfterSaleImage(String key,String token,String orderId){
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("order_id", orderId);
        map.put("timestr", SignUtil.getTimestr());
        map.put("sign", SignUtil.getSign());
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(MainService.class)
                .clearAfterSaleImage(key,token,orderId,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {

                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> listObservable) throws Exception {
                        return listObservable;
                    }
                });
    }


}
