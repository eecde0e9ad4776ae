/*
 * Implements the address Model by forwarding each request to the MainService Retrofit interface,
 * obtained from the repository manager, and appending a time string and a signature from SignUtil.
 * Every request method follows the same path: it calls the matching service method with its
 * arguments in order, then returns that Observable wrapped in Observable.just(...).flatMap. That
 * wrapper emits exactly what the service emits. The model is activity-scoped and releases its Gson
 * and Application references in onDestroy.
 */
package com.veltanix.kxs.sxyd.mvp.address.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veltanix.kxs.sxyd.mvp.address.contract.AddressContract;
import com.veltanix.kxs.sxyd.mvp.address.model.entity.AddressBean;
import com.veltanix.kxs.sxyd.mvp.address.model.entity.AddressResolveBean;
import com.veltanix.kxs.sxyd.mvp.address.model.entity.ContractCreateBean;
import com.veltanix.kxs.sxyd.mvp.api.BaseResponse;
import com.veltanix.kxs.sxyd.mvp.api.service.MainService;
import com.veltanix.kxs.sxyd.utils.SignUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AddressModel extends BaseModel implements AddressContract.Model {

    private Gson mGson;

    private Application mApplication;

    /**
     * BaseModel keeps this repository manager, and every request method obtains MainService from
     * it.
     */
    @Inject
    public AddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * super.onDestroy runs first; afterwards the model holds no Application reference that could
     * outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<AddressBean>>> addressList(String key,String token) {
        final Map<String, Object> map = new HashMap<>();

        map.put("key", key);
        map.put("token", token);
        // Java evaluates arguments left to right, so getTimestr always runs before getSign in
        // every call built by this class. getSign receives none of the request's parameters.
        Observable<BaseResponse<List<AddressBean>>> observable = mRepositoryManager.obtainRetrofitService(MainService.class).addressList(key,token, SignUtil.getTimestr(),SignUtil.getSign());
        // flatMap with an identity function subscribes to the inner service Observable and
        // re-emits its item, error and completion unchanged. The caller therefore sees the same
        // stream that the service returns.
        return Observable.just(observable).flatMap(new Function<Observable<BaseResponse<List<AddressBean>>>, ObservableSource<BaseResponse<List<AddressBean>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<AddressBean>>> apply(Observable<BaseResponse<List<AddressBean>>> baseResponseObservable) throws Exception {
                return baseResponseObservable;
            }
        });
    }

    @Override
    public Observable<BaseResponse<AddressResolveBean>> addressResolve(String key,String token, String address) {
        final Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("address", address);
        Observable<BaseResponse<AddressResolveBean>> observable = mRepositoryManager.obtainRetrofitService(MainService.class).addressResolve(key,token, address,SignUtil.getTimestr(),SignUtil.getSign());
        return Observable.just(observable).flatMap(new Function<Observable<BaseResponse<AddressResolveBean>>, ObservableSource<BaseResponse<AddressResolveBean>>>() {
            @Override
            public ObservableSource<BaseResponse<AddressResolveBean>> apply(Observable<BaseResponse<AddressResolveBean>> baseResponseObservable) throws Exception {
                return baseResponseObservable;
            }
        });
    }

    @Override
    public Observable<BaseResponse> addrAdd(String key,String token, String goodsId, String number, String gradeId, String formatId, String address) {
        final Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("goods_id", goodsId);
        map.put("number", number);
        map.put("grade_id", gradeId);
        map.put("format_id", formatId);
        map.put("address_ids", address);
        // The argument order must match MainService.addrAdd exactly. Every argument is a String,
        // so a swapped pair still compiles.
        Observable<BaseResponse> observable=mRepositoryManager.obtainRetrofitService(MainService.class).addrAdd(
                key,token,goodsId,number,gradeId,
                formatId,address,SignUtil.getTimestr(),
                SignUtil.getSign());

        return Observable.just(observable).flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                return baseResponseObservable;
            }
        });
    }

    @Override
    public Observable<BaseResponse> addressAdd(String key,String token, String consignee, String mobile, String province, String city, String district, String address) {
        final Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);

        map.put("consignee", consignee);
        map.put("mobile", mobile);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("address", address);
        // Nine String arguments followed by the time string and signature. Swapping neighbours
        // such as city and district would compile without error.
        Observable<BaseResponse> observable=mRepositoryManager.obtainRetrofitService(MainService.class).addressAdd(
                key, token, consignee, mobile,
                province,city,district,address,
                SignUtil.getTimestr(),
                SignUtil.getSign());

        return Observable.just(observable).flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                return baseResponseObservable;
            }
        });
    }

    @Override
    public Observable<BaseResponse<AddressBean>> addressEdit(String key,String token, String id) {
        final Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("id", id);

        Observable<BaseResponse<AddressBean>> observable=mRepositoryManager.obtainRetrofitService(MainService.class).addressEdit(
                key, token, id,SignUtil.getTimestr(),
                SignUtil.getSign());

        return Observable.just(observable).flatMap(new Function<Observable<BaseResponse<AddressBean>>, ObservableSource<BaseResponse<AddressBean>>>() {
            @Override
            public ObservableSource<BaseResponse<AddressBean>> apply(Observable<BaseResponse<AddressBean>> baseResponseObservable) throws Exception {
                return baseResponseObservable;
            }
        });
    }

    @Override
    public Observable<BaseResponse> addressSaveEdit(String key,String token, String id, String consignee, String mobile, String province, String city, String district, String address) {
        final Map<String, Object> map = new HashMap<>();

        map.put("key", key);
        map.put("token", token);
        map.put("id", id);
        map.put("consignee", consignee);
        map.put("mobile", mobile);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("address", address);

        // The id is the only difference from addressAdd's argument list. Keep the two in step when
        // the address fields change.
        Observable<BaseResponse> observable=mRepositoryManager.obtainRetrofitService(MainService.class).addressSaveEdit(
                key, token, id, consignee,
                mobile,province, city,  district,
                address, SignUtil.getTimestr(),
                SignUtil.getSign());
        return Observable.just(observable).flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                return baseResponseObservable;
            }
        });
    }

    @Override
    public Observable<BaseResponse> addressDel(String key,String token, String id) {
        final Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("id", id);
        Observable<BaseResponse> observable=mRepositoryManager.obtainRetrofitService(MainService.class).addressDel(
                key, token, id , SignUtil.getTimestr(),
                SignUtil.getSign());

        return Observable.just(observable).flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                return baseResponseObservable;
            }
        });
    }

    @Override
    public Observable<BaseResponse<ContractCreateBean>> contractCreate(String key, String token, String cartId) {
        final Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("cart_id", cartId);
        Observable<BaseResponse<ContractCreateBean>> observable=mRepositoryManager.obtainRetrofitService(MainService.class).contractCreate(
                key, token, cartId ,SignUtil.getTimestr(),
                SignUtil.getSign());
        return Observable.just(observable).flatMap(new Function<Observable<BaseResponse<ContractCreateBean>>, ObservableSource<BaseResponse<ContractCreateBean>>>() {
            @Override
            public ObservableSource<BaseResponse<ContractCreateBean>> apply(Observable<BaseResponse<ContractCreateBean>> baseResponseObservable) throws Exception {
                return baseResponseObservable;
            }
        });
    }
}
