/*
 * Implements the goods screen's data layer: each method turns its arguments into one call on the
 * MainService obtained from the repository manager, adds a timestamp and signature from SignUtil,
 * and returns an Observable of the wrapped server response. No method transforms, caches or
 * filters a response; the flatMap step in each returns the service Observable unchanged, so
 * subscribers see exactly what the service emits, errors included. The only fields are the
 * injected Gson and Application, which onDestroy sets to null, and no method reads anything
 * another method writes, so the requests can be issued in any order. getGoodsList is the one
 * request that gathers its parameters into a map and leaves out filters that are empty.
 */
package com.veltanix.kxs.sxyd.mvp.goods.model;

import android.app.Application;
import android.text.TextUtils;

import com.frame.library.addresspicker.address.County;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veltanix.kxs.sxyd.mvp.api.BaseResponse;
import com.veltanix.kxs.sxyd.mvp.api.service.MainService;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.FormatsBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.GoodsPriceBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.SingleInfo;
import com.veltanix.kxs.sxyd.mvp.common.entity.ListBean;
import com.veltanix.kxs.sxyd.mvp.goods.contract.GoodsContract;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.BuyPjInfo;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsBean;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsListArgs;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.ProductInfo;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.SampleApplyInfo;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.SampleInfo;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.TagBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.AuthBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.Country;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.OneLevelBean;
import com.veltanix.kxs.sxyd.utils.SignUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Under ActivityScope, Dagger hands the same instance to every injection point within one
 * activity-scoped component. Each request method gets a fresh MainService from the repository
 * manager and keeps no per-request state.
 */
@ActivityScope
public class GoodsModel extends BaseModel implements GoodsContract.Model {

    /**
     * Injected Gson reference, kept until onDestroy sets it to null.
     */
    private Gson mGson;
    /**
     * Injected Application reference, also set to null in onDestroy.
     */
    private Application mApplication;

    /**
     * Injection constructor, called by GoodsModel_Factory.get(). The repository manager goes to
     * BaseModel, and every request below reads it back as mRepositoryManager.
     */
    @Inject
    public GoodsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    @Override
    public void onDestroy() {
        // BaseModel's teardown runs first, and then the two fields declared here are cleared.
        // After this call both fields are null, so any later code that reads them must not run
        // once the model is destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * 获取分类
     *
     * @param key   秘钥
     * @param token 子token
     * @return
     */
    @Override public Observable<BaseResponse<List<OneLevelBean>>> getGoodsCategory(String key, String token) {
        Map<String, String> args = new HashMap<>(); args.put("key", key); args.put("token", token);
        // The service method is invoked here while getGoodsCategory executes, not when the caller
        // subscribes, so SignUtil.getTimestr() and getSign() are taken at call time. A
        // subscription made later still carries that earlier timestamp. Observable.just wraps the
        // service Observable and the flatMap below hands it back, so its items and errors pass
        // through unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).getGoodsCategory(key, token, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<List<OneLevelBean>>>, ObservableSource<BaseResponse<List<OneLevelBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<OneLevelBean>>> apply(Observable<BaseResponse<List<OneLevelBean>>> observable) throws Exception {
                        // This is an identity step: the inner Observable is returned as is, so
                        // subscribing to the result subscribes to the service call.
                        return observable;
                    }
                });

    }

    /**
     * 列表
     *
     * @param key          秘钥
     * @param token
     * @param select_type
     * @param args         筛选条件，为空的不提交
     * @param page
     * @param limit
     * @return
     */
    @Override
    public Observable<BaseResponse<ListBean<GoodsBean>>> getGoodsList(String key, String token, String select_type, GoodsListArgs args,
                                                                   String page,String limit) {
        // key, token and select_type always go into the map. Each filter from args goes in only
        // when TextUtils.isEmpty is false, meaning not null and not zero-length. args itself must
        // not be null, because a getter is called on it for every filter.
        Map<String, String> a = new HashMap<>();
        a.put("key", key);
        a.put("token", token);
        a.put("select_type", select_type);
        // Worked case: with type_id "3", keyword "" and the other filters null, the map receives
        // type_id=3 and nothing for keyword. An empty keyword and a null one therefore produce the
        // same request.
        if ((!TextUtils.isEmpty(args.getType_id()))) {
            a.put("type_id", args.getType_id());
        }
        if ((!TextUtils.isEmpty(args.getCity_id()))) {
            a.put("city_id", args.getCity_id());
        }
        if ((!TextUtils.isEmpty(args.getSend_type()))) {
            a.put("send_type", args.getSend_type());
        }
        // The key is spelled is_adavnce, like the getter. Changing the spelling here changes the
        // parameter name the request carries.
        if ((!TextUtils.isEmpty(args.getIs_adavnce()))) {
            a.put("is_adavnce", args.getIs_adavnce());
        }
        if ((!TextUtils.isEmpty(args.getKeyword()))) {
            a.put("keyword", args.getKeyword());
        }
        if ((!TextUtils.isEmpty(args.getOrder_by()))) {
            // order_by follows the same rule: it is sent only when non-empty, so the request then
            // carries no ordering parameter at all.
            a.put("order_by", args.getOrder_by());
        }
        // page and limit are put unconditionally, even when null or empty, unlike the filters
        // above.
        a.put("page", page);
        a.put("limit", limit);
        // Unlike the other requests here, the parameters reach the service as the map a, with the
        // timestamp and signature passed alongside as separate arguments.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .getGoodsList(a, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<ListBean<GoodsBean>>>, ObservableSource<BaseResponse<ListBean<GoodsBean>>>>() {
                    @Override public ObservableSource<BaseResponse<ListBean<GoodsBean>>> apply(Observable<BaseResponse<ListBean<GoodsBean>>> observable) throws Exception {
                        return observable;
                    }
                });

    }

    /**
     * 我的会员列表
     *
     * @param key
     * @param token
     * @param page
     * @param limit
     * @return
     */
    @Override
    public Observable<BaseResponse<ListBean<GoodsBean>>> getVipGoodsList(String key, String token, String keyword, String type_id, String city_id,
                                                                         String is_taste, String page, String limit) {
        Map<String, String> a = new HashMap<>();
        a.put("keyword", keyword);
        a.put("key", key);
        a.put("token", token);
        a.put("type_id", type_id);
        a.put("city_id", city_id);
        a.put("is_taste", is_taste);
        a.put("page", page);
        a.put("limit", limit);

        // Every argument is forwarded as given, with no emptiness check. A null or empty keyword,
        // type_id, city_id or is_taste reaches the service unchanged, whereas getGoodsList drops
        // empty filters.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .getVipGoodsList(key, token, keyword, type_id, city_id, is_taste, page, limit, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<ListBean<GoodsBean>>>, ObservableSource<BaseResponse<ListBean<GoodsBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<GoodsBean>>> apply(Observable<BaseResponse<ListBean<GoodsBean>>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    /**
     * 会员商品申请
     *
     * @param key
     * @param token
     * @param goods_id
     * @param content
     * @param region_id_list
     * @param by_type
     * @return
     */
    @Override
    public Observable<BaseResponse> applyVipGoods(String key, String token, String goods_id, String content, String region_id_list, String by_type) {
        Map<String, String> a = new HashMap<>();
        a.put("key", key);
        a.put("token", token);
        a.put("goods_id", goods_id);
        a.put("content", content);
        a.put("region_id_list", region_id_list);
        a.put("by_type", by_type);

        // region_id_list is a single String, so several regions must already be combined into one
        // value before this call. The reply is a raw BaseResponse with no typed payload, so
        // callers can only inspect its common fields.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .applyVipGoods(key, token, goods_id, content, region_id_list, by_type, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> observable) throws Exception {
                        return observable;
                    }
                });
    }


    /**
     * 获取默认地区
     *
     * @param key
     * @param token
     * @return
     */
    @Override
    public Observable<BaseResponse<List<County>>> getDefaultPlace(String key, String token) {
        Map<String, String> a = new HashMap<>();
        a.put("key", key);
        a.put("token", token);
        // The result is a list of County, the address picker library's type. getRegionList returns
        // the app's own Country type instead, so the two place lists are not interchangeable.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .getDefaultPlace(key, token, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<List<County>>>, ObservableSource<BaseResponse<List<County>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<County>>> apply(Observable<BaseResponse<List<County>>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    /**
     * 获取标签
     *
     * @param key
     * @param token
     * @return
     */
    @Override
    public Observable<BaseResponse<List<TagBean>>> getTagList(String key, String token) {
        Map<String, String> a = new HashMap<>();
        a.put("key", key);
        a.put("token", token);
        // Only key and token are sent, so the tag list depends on nothing but the caller's
        // credentials.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .getTagList(key, token, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<List<TagBean>>>, ObservableSource<BaseResponse<List<TagBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<TagBean>>> apply(Observable<BaseResponse<List<TagBean>>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    /**
     * 我的关注
     *
     * @param key
     * @param token
     * @param page
     * @param limit
     * @return
     */
    @Override
    public Observable<BaseResponse<ListBean<GoodsBean>>> myCollect(String key, String token, String page, String limit) {
        Map<String, String> a = new HashMap<>();
        a.put("key", key);
        a.put("token", token);
        a.put("page", page);
        a.put("limit", limit);
        // page and limit are passed through as strings with no parsing, so their format and
        // starting value are whatever the caller supplies.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .myCollect(key, token, page, limit, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<ListBean<GoodsBean>>>, ObservableSource<BaseResponse<ListBean<GoodsBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<GoodsBean>>> apply(Observable<BaseResponse<ListBean<GoodsBean>>> observable) throws Exception {
                        return observable;
                    }
                });
    }


    /**
     * One request serves both directions. Only goods_id is sent, with no add or remove flag, so
     * whether the item gets collected or uncollected is not decided in this method.
     */
    @Override
    public Observable<BaseResponse> collectOrCancel(String key, String token, String goods_id) {
        Map<String, String> a = new HashMap<>();
        a.put("key", key);
        a.put("token", token);
        a.put("goods_id", goods_id);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .collectOrCancel(key, token, goods_id, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override public ObservableSource<BaseResponse> apply(Observable<BaseResponse> observable) throws Exception {
                        return observable;
                    }
                });
    }

    /**
     * 获取商品详情
     *
     * @param key
     * @param token
     * @param goods_id
     * @param select_type
     * @return
     */
    @Override
    public Observable<BaseResponse<ProductInfo>> getGoodsDetail(String key, String token, String goods_id, String select_type) {
        Map<String, String> a = new HashMap<>();
        a.put("key", key);
        a.put("token", token);
        a.put("goods_id", goods_id);
        a.put("select_type", select_type);
        // This implements getGoodsDetail, but the service method it calls is getProductDetail.
        // goods_id and select_type are forwarded unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .getProductDetail(key, token, goods_id, select_type, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<ProductInfo>>, ObservableSource<BaseResponse<ProductInfo>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ProductInfo>> apply(Observable<BaseResponse<ProductInfo>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    /**
     * 查看样品
     *
     * @param key
     * @param token
     * @param goods_id
     * @return
     */
    @Override
    public Observable<BaseResponse<SampleInfo>> lookSample(String key, String token, String goods_id) {
        Map<String, String> args = new HashMap<>();
        args.put("key", key);
        args.put("token", token);
        args.put("goods_id", goods_id);
        // Only goods_id identifies the sample being viewed. The typed SampleInfo payload comes
        // from the service response as is.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).lookSample(key, token, goods_id, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<SampleInfo>>, ObservableSource<BaseResponse<SampleInfo>>>() {
                    @Override
                    public ObservableSource<BaseResponse<SampleInfo>> apply(Observable<BaseResponse<SampleInfo>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    /**
     * 申请样品
     *
     * @param key         秘钥
     * @param token
     * @param goods_id
     * @param channel
     * @param sale_num
     * @param contact
     * @param mobile
     * @param province
     * @param city
     * @param district
     * @param address
     * @param intro
     * @return
     */
    @Override
    public Observable<BaseResponse<SampleApplyInfo>> applySample(String key, String token, String goods_id, String channel, String sale_num,
                                                                                    String contact, String mobile,String province, String city, String district,
                                                                                    String address,String intro){
        Map<String, String> args = new HashMap<>();
        args.put("key", key);
        args.put("token", token);
        args.put("goods_id", goods_id);
        // All twelve values are passed positionally in the declared order: key, token, goods_id,
        // channel, sale_num, contact, mobile, province, city, district, address, intro. Every one
        // of them is a String, so a reordered service signature would still compile and would
        // silently swap values. None of the fields is checked here.
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(MainService.class).applySample(key, token, goods_id, channel, sale_num, contact,
                        mobile, province, city, district, address, intro,
                        SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<SampleApplyInfo>>, ObservableSource<BaseResponse<SampleApplyInfo>>>() {
                    @Override
                    public ObservableSource<BaseResponse<SampleApplyInfo>> apply(Observable<BaseResponse<SampleApplyInfo>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    /**
     * 地址
     * @param key
     * @param token
     * @param region_type
     * @return
     */
    @Override
    public Observable<BaseResponse<List<Country>>> getRegionList(String key, String token, String region_type) {
        Map<String, String> a = new HashMap<>();
        a.put("key", key);
        a.put("token", token);
        a.put("region_type", region_type);
        // region_type is forwarded unchanged. The response is deserialized into the app's Country
        // entity rather than the picker's County.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .getRegionList(key, token, region_type, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<List<Country>>>, ObservableSource<BaseResponse<List<Country>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<Country>>> apply(Observable<BaseResponse<List<Country>>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    /**
     * 选择规格
     *
     * @param key      秘钥
     * @param token
     * @param goods_id 商品id
     * @return
     */
    @Override
    public Observable<BaseResponse<FormatsBean>> getFormats(String key, String token, String goods_id) {
        Map<String, String> a = new HashMap<>();
        a.put("key", key);
        a.put("token", token);
        a.put("goods_id", goods_id);
        // Fetches the format choices for one goods_id. Its FormatsBean comes from the cart
        // module's entities, not the goods module's.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .getFormats(key, token, goods_id, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<FormatsBean>>, ObservableSource<BaseResponse<FormatsBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<FormatsBean>> apply(Observable<BaseResponse<FormatsBean>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    /**
     * 商品评论
     *
     * @param key
     * @param token
     * @param goods_id
     * @param page
     * @param limit
     * @return
     */
    @Override
    public Observable<BaseResponse<ListBean<BuyPjInfo>>> getGoodsComment(String key, String token, String goods_id, String page, String limit) {
        Map<String, String> a = new HashMap<>();
        a.put("key", key);
        a.put("token", token);
        a.put("goods_id", goods_id);
        a.put("page", page);
        a.put("limit", limit);
        // Comment paging uses the same string page and limit as myCollect, scoped to one goods_id.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .getGoodsComment(key, token, goods_id, page, limit, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<ListBean<BuyPjInfo>>>, ObservableSource<BaseResponse<ListBean<BuyPjInfo>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<BuyPjInfo>>> apply(Observable<BaseResponse<ListBean<BuyPjInfo>>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    /**
     * 批量加入购物车
     *
     * @param key      秘钥
     * @param token
     * @param goods_id 商品id
     * @return
     */
    @Override
    public Observable<BaseResponse> addMany(String key, String token, String goods_id, String number, String grade_id, String format_id) {
        Map<String, String> a = new HashMap<>();
        a.put("key", key);
        a.put("token", token);
        a.put("goods_id", goods_id);
        a.put("number", number);
        a.put("grade_id", grade_id);
        a.put("format_id", format_id);
        // Calls the service's manyAdd. number, grade_id and format_id are forwarded as strings
        // with no validation, so a zero, negative or non-numeric number is not rejected here.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .manyAdd(key, token, goods_id, number, grade_id, format_id, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> observable) throws Exception {
                        return observable;
                    }
                });
    }

    /**
     * 获取认证信息
     *
     * @param key
     * @param token
     * @return
     */
    @Override
    public Observable<BaseResponse<AuthBean>> getAuthentication(String key, String token) {
        Map<String, String> a = new HashMap<>();
        a.put("key", key);
        a.put("token", token);
        // Only the credentials are sent. The AuthBean payload is passed through untouched for the
        // caller to examine.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .getAuthentication(key, token, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<AuthBean>>, ObservableSource<BaseResponse<AuthBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<AuthBean>> apply(Observable<BaseResponse<AuthBean>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    /**
     * 更改价格信息
     *
     * @param key      秘钥
     * @param token
     * @param goods_id 商品
     * @param grade_id
     * @param format_id 规格id
     * @param number    数量
     * @return
     */
    @Override
    public Observable<BaseResponse<GoodsPriceBean>> changePrice(String key, String token, String goods_id, String grade_id, String format_id, String number) {
        Map<String, String> a = new HashMap<>();
        a.put("key", key);
        a.put("token", token);
        a.put("goods_id", goods_id);
        a.put("grade_id", grade_id);
        a.put("format_id", format_id);
        a.put("number", number);
        // changePrice sends the same four goods fields as addMany, but in a different order.
        // addMany's order is goods_id, number, grade_id, format_id; here it is goods_id, grade_id,
        // format_id, number. Keep each call matched to its own service signature. The reply is a
        // GoodsPriceBean rather than a bare BaseResponse.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .changePrice(key, token, goods_id, grade_id, format_id, number, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<GoodsPriceBean>>, ObservableSource<BaseResponse<GoodsPriceBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<GoodsPriceBean>> apply(Observable<BaseResponse<GoodsPriceBean>> observable) throws Exception {
                        return observable;
                    }
                });

    }

    /**
     * 购物车-立即购买
     *
     * @param key
     * @param token
     * @param cart_id
     * @param goods_id
     * @return
     */
    @Override
    public Observable<BaseResponse<SingleInfo>> singleInfo(String key, String token, String cart_id, String goods_id) {
        Map<String, String> a = new HashMap<>();
        a.put("key", key);
        a.put("token", token);
        a.put("cart_id", cart_id);
        a.put("goods_id", goods_id);
        // cart_id and goods_id are both forwarded as given. Nothing here checks which of them is
        // set, so a call with one of them null still sends the request.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .singleInfo(key, token, cart_id, goods_id, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<SingleInfo>>, ObservableSource<BaseResponse<SingleInfo>>>() {
                    @Override
                    public ObservableSource<BaseResponse<SingleInfo>> apply(Observable<BaseResponse<SingleInfo>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
