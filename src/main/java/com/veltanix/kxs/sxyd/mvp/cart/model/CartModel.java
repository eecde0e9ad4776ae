/*
 * Turns each cart operation into a signed call on MainService and returns that call's response
 * stream. Each request method follows the same steps. It fills a key-value map from its arguments
 * and obtains the MainService implementation from the repository manager. It then calls the
 * matching service method with the same arguments, in order, plus a timestamp and signature from
 * SignUtil. Finally it returns the call's Observable, wrapped by Observable.just and unwrapped
 * again with flatMap. No per-request state is kept between calls; onDestroy clears the two fields.
 */
package com.veltanix.kxs.sxyd.mvp.cart.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veltanix.kxs.sxyd.mvp.address.model.entity.AddressResolveBean;
import com.veltanix.kxs.sxyd.mvp.api.BaseResponse;
import com.veltanix.kxs.sxyd.mvp.api.service.MainService;
import com.veltanix.kxs.sxyd.mvp.cart.contract.CartContract;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.CartManyBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.CartSingleBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.FormatsBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.GoodsPriceBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.SingleDetialBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.SingleInfo;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsFormatBean;
import com.veltanix.kxs.sxyd.utils.SignUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Its only constructor input is the repository manager, so CartModel_Factory can build it from a
 * single provider.
 */
@ActivityScope
public class CartModel extends BaseModel implements CartContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * BaseModel stores the injected manager as mRepositoryManager, which every request method
     * below uses to reach MainService.
     */
    @Inject
    public CartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then drops both references so a destroyed model keeps
        // neither a Gson nor the Application reachable.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Fetches the formats of one goods_id as a single FormatsBean. The signature is obtained with
     * no arguments, so it does not depend on key, token or goods_id.
     */
    @Override
    public Observable<BaseResponse<FormatsBean>> getFormats(String key,String token,String goods_id) {
        Map<String,String> params = new HashMap<>();
        params.put("key",key);
        params.put("token",token);
        params.put("goods_id",goods_id);
        // The service method is called here, inside the argument to Observable.just, so it runs
        // when this method is invoked and not at subscription. If looking up the service or
        // building its Observable throws, the exception leaves this method directly instead of
        // arriving as onError. Arguments are evaluated left to right, so getTimestr is read before
        // getSign on every call.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .getFormats(key,token,goods_id, SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<FormatsBean>>, ObservableSource<BaseResponse<FormatsBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<FormatsBean>> apply(@NonNull Observable<BaseResponse<FormatsBean>> baseResponseObservable) throws Exception {
                        // Identity mapping: flatMap subscribes to the one inner Observable and
                        // re-emits its items, error and completion, so the caller sees exactly the
                        // service call's stream, one level unnested.
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Sends a free-text address to be resolved into an AddressResolveBean, with the same eager
     * call and flattening as getFormats and address in place of goods_id.
     */
    @Override
    public Observable<BaseResponse<AddressResolveBean>> addressResolve(String key, String token, String address) {
        Map<String,String> params = new HashMap<>();
        params.put("key",key);
        params.put("token",token);
        params.put("address",address);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .addressResolve(key,token,address, SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<AddressResolveBean>>, ObservableSource<BaseResponse<AddressResolveBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<AddressResolveBean>> apply(@NonNull Observable<BaseResponse<AddressResolveBean>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Adds goods_id with quantity, grade and format, and sends no delivery address. All values
     * stay strings and are not parsed or range-checked here: a number of "3" is forwarded as the
     * text "3". The result is an untyped BaseResponse, so no payload bean is read.
     */
    @Override
    public Observable<BaseResponse> manyAdd(String key, String token,String goods_id,String number, String grade_id, String format_id) {
        Map<String,String> params = new HashMap<>();
        params.put("key",key);
        params.put("token",token);
        params.put("goods_id",goods_id);
        params.put("number",number);
        params.put("grade_id",grade_id);
        params.put("format_id",format_id);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .manyAdd(key,token,goods_id,number,grade_id,format_id,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(@NonNull Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Same fields as manyAdd plus address_ids as one string. The string is forwarded unchanged, so
     * putting several ids into it is up to the caller.
     */
    @Override
    public Observable<BaseResponse> addrAdd(String key, String token, String goods_id, String number, String grade_id, String format_id, String address_ids) {
        Map<String,String> params = new HashMap<>();
        params.put("key",key);
        params.put("token",token);
        params.put("goods_id",goods_id);
        params.put("number",number);
        params.put("grade_id",grade_id);
        params.put("format_id",format_id);
        params.put("address_ids",address_ids);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .addrAdd(key,token,goods_id,number,grade_id,format_id,address_ids,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(@NonNull Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Adds goods with a delivery address given field by field rather than by id. The service
     * receives these twelve values by position, then the timestamp and signature, so any change to
     * the order here must match MainService.singleAdd exactly.
     */
    @Override
    public Observable<BaseResponse> singleAdd(String key, String token, String goods_id, String number, String grade_id, String format_id, String consignee, String mobile, String province, String city, String district, String address) {
        Map<String,String> params = new HashMap<>();
        params.put("key",key);
        params.put("token",token);
        params.put("goods_id",goods_id);
        params.put("number",number);
        params.put("grade_id",grade_id);
        params.put("format_id",format_id);
        params.put("consignee",consignee);
        params.put("mobile",mobile);
        params.put("province",province);
        params.put("city",city);
        params.put("district",district);
        params.put("address",address);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .singleAdd(key,token,goods_id,number,grade_id,format_id,consignee,mobile,province,city,district,address,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(@NonNull Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Lists cart entries as CartManyBean items; only key, token, timestamp and signature are sent.
     */
    @Override
    public Observable<BaseResponse<List<CartManyBean>>> manyList(String key, String token) {
        Map<String,String> params = new HashMap<>();
        params.put("key",key);
        params.put("token",token);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .manyList(key,token,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<List<CartManyBean>>>, ObservableSource<BaseResponse<List<CartManyBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<CartManyBean>>> apply(@NonNull Observable<BaseResponse<List<CartManyBean>>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Same request shape as manyList, but it goes to the service's singleList and the payload is a
     * list of CartSingleBean.
     */
    @Override
    public Observable<BaseResponse<List<CartSingleBean>>> singleList(String key, String token) {
        Map<String,String> params = new HashMap<>();
        params.put("key",key);
        params.put("token",token);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .singleList(key,token,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<List<CartSingleBean>>>, ObservableSource<BaseResponse<List<CartSingleBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<CartSingleBean>>> apply(@NonNull Observable<BaseResponse<List<CartSingleBean>>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Loads a SingleInfo for the entry identified by both cart_id and goods_id; neither id is
     * checked for emptiness before sending.
     */
    @Override
    public Observable<BaseResponse<SingleInfo>> singleInfo(String key, String token, String cart_id, String goods_id) {
        Map<String,String> params = new HashMap<>();
        params.put("key",key);
        params.put("token",token);
        params.put("cart_id",cart_id);
        params.put("goods_id",goods_id);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .singleInfo(key,token,cart_id,goods_id,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<SingleInfo>>, ObservableSource<BaseResponse<SingleInfo>>>() {
                    @Override
                    public ObservableSource<BaseResponse<SingleInfo>> apply(@NonNull Observable<BaseResponse<SingleInfo>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Returns a SingleDetialBean for the entry addressed by the cart_id and info_id pair. saveEdit
     * is the call that sends changed values for that same pair.
     */
    @Override
    public Observable<BaseResponse<SingleDetialBean>> singleEdit(String key, String token, String cart_id, String info_id) {
        Map<String,String> params = new HashMap<>();
        params.put("key",key);
        params.put("token",token);
        params.put("cart_id",cart_id);
        params.put("info_id",info_id);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .singleEdit(key,token,cart_id,info_id,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<SingleDetialBean>>, ObservableSource<BaseResponse<SingleDetialBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<SingleDetialBean>> apply(@NonNull Observable<BaseResponse<SingleDetialBean>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Submits an edited entry. The cart_id and info_id pair selects it, followed by grade, format,
     * quantity and the six address fields: thirteen positional values before the timestamp and
     * signature. The order differs from singleAdd, where number comes before grade_id; here it
     * follows format_id. Copy fields by name, not by position.
     */
    @Override
    public Observable<BaseResponse> saveEdit(String key, String token, String cart_id, String info_id, String grade_id, String format_id, String number, String consignee, String mobile, String province, String city, String district, String address) {
        Map<String,String> params = new HashMap<>();
        params.put("key",key);
        params.put("token",token);
        params.put("cart_id",cart_id);
        params.put("info_id",info_id);
        params.put("grade_id",grade_id);
        params.put("format_id",format_id);
        params.put("number",number);
        params.put("consignee",consignee);
        params.put("mobile",mobile);
        params.put("province",province);
        params.put("city",city);
        params.put("district",district);
        params.put("address",address);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .saveEdit(key,token,cart_id,info_id,grade_id,format_id,number,consignee,mobile,province,city,district,address,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(@NonNull Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Changes the quantity of the entry addressed by cart_id and info_id. Both type and number are
     * forwarded unchanged, with no check of their values here.
     */
    @Override
    public Observable<BaseResponse> changeNum(String key, String token, String cart_id, String info_id, String type, String number) {
        Map<String,String> params = new HashMap<>();
        params.put("key",key);
        params.put("token",token);
        params.put("cart_id",cart_id);
        params.put("info_id",info_id);
        params.put("type",type);
        params.put("number",number);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .changeNum(key,token,cart_id,info_id,type,number,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(@NonNull Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Requests a GoodsPriceBean for goods_id under the chosen grade_id, format_id and number. No
     * cart_id or info_id is sent, so no cart entry is addressed by this call.
     */
    @Override
    public Observable<BaseResponse<GoodsPriceBean>> changePrice(String key, String token, String goods_id, String grade_id, String format_id, String number) {
        Map<String,String> params = new HashMap<>();
        params.put("key",key);
        params.put("token",token);
        params.put("goods_id",goods_id);
        params.put("grade_id",grade_id);
        params.put("format_id",format_id);
        params.put("number",number);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .changePrice(key,token,goods_id,grade_id,format_id,number,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<GoodsPriceBean>>, ObservableSource<BaseResponse<GoodsPriceBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<GoodsPriceBean>> apply(@NonNull Observable<BaseResponse<GoodsPriceBean>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Removes the entry addressed by the cart_id and info_id pair, the same addressing used by
     * changeNum and saveEdit. No check is made here that the pair exists.
     */
    @Override
    public Observable<BaseResponse> cartRemove(String key, String token, String cart_id, String info_id) {
        Map<String,String> params = new HashMap<>();
        params.put("key",key);
        params.put("token",token);
        params.put("cart_id",cart_id);
        params.put("info_id",info_id);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .cartRemove(key,token,cart_id,info_id,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(@NonNull Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Forwards cart_id, docId and a single address_id to the service's contractSign call. Unlike
     * addrAdd's address_ids, it takes exactly one address id.
     */
    @Override
    public Observable<BaseResponse> contractSign(String key, String token, String cart_id, String docId, String address_id) {
        Map<String,String> params = new HashMap<>();
        params.put("key",key);
        params.put("token",token);
        params.put("cart_id",cart_id);
        params.put("docId",docId);
        params.put("address_id",address_id);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .contractSign(key,token,cart_id,docId,address_id,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(@NonNull Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Lists GoodsFormatBean items for goods_id relative to the given format_id. Unlike getFormats,
     * which yields one FormatsBean, the payload here is a list.
     */
    @Override
    public Observable<BaseResponse<List<GoodsFormatBean>>> getOtherFormats(String key, String token, String goods_id, String format_id) {
        Map<String,String> params = new HashMap<>();
        params.put("key",key);
        params.put("token",token);
        params.put("goods_id",goods_id);
        params.put("format_id",format_id);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .getOtherFormats(key,token,goods_id,format_id,SignUtil.getTimestr(),SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<List<GoodsFormatBean>>>, ObservableSource<BaseResponse<List<GoodsFormatBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<GoodsFormatBean>>> apply(@NonNull Observable<BaseResponse<List<GoodsFormatBean>>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }
}
