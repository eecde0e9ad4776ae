/*
 * Network-backed model for the main screens. Each call looks up the Retrofit MainService through
 * the repository manager and passes along its own arguments. It adds SignUtil's time string and
 * signature, then returns the service's response stream. The service Observable is wrapped with
 * Observable.just and flattened back out by an identity flatMap, so subscribers get the same items
 * and errors the service stream emits. The class keeps no per-request state.
 */
package com.veltanix.kxs.sxyd.mvp.main.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veltanix.kxs.sxyd.mvp.api.BaseResponse;
import com.veltanix.kxs.sxyd.mvp.api.service.MainService;
import com.veltanix.kxs.sxyd.mvp.common.entity.ListBean;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsBean;
import com.veltanix.kxs.sxyd.mvp.main.contract.MainContract;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.AdPageBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.BannerBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.HomeBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.MessageBean;
import com.veltanix.kxs.sxyd.utils.SignUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {

    /**
     * Set at construction and held until onDestroy sets both to null.
     */
    private Gson mGson;
    private Application mApplication;

    /**
     * Dagger builds this through MainModel_Factory; BaseModel stores the repository manager as
     * mRepositoryManager, which every request method uses.
     */
    @Inject
    public MainModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * BaseModel cleans up first; afterwards both fields are null, so the model no longer keeps the
     * Gson or Application alive.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * The banner request needs both key and token, and the two trailing service arguments are the
     * time string and signature.
     */
    @Override
    public Observable<BaseResponse<List<BannerBean>>> getBannerList(String key, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        // The service method runs right here, when this method is called, so the time string and
        // signature are fixed now rather than at subscription; resubscribing to the returned
        // stream resends those same values.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .getBannerList(key, token, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<List<BannerBean>>>, ObservableSource<BaseResponse<List<BannerBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<BannerBean>>> apply(Observable<BaseResponse<List<BannerBean>>> listObservable) throws Exception {
                        // This identity mapping has flatMap subscribe to the inner service stream
                        // and forward what it emits, so the wrapper changes neither the data nor
                        // the errors.
                        return listObservable;
                    }
                });
    }

    /**
     * The home index sends only the key, with no token, along with the time string and signature.
     */
    @Override
    public Observable<BaseResponse<HomeBean>> homeIndex(String key) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .homeIndex(key, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<HomeBean>>, ObservableSource<BaseResponse<HomeBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<HomeBean>> apply(Observable<BaseResponse<HomeBean>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Page and limit pass through as strings exactly as the caller gave them; this method applies
     * no default and no range check.
     */
    @Override
    public Observable<BaseResponse<ListBean<GoodsBean>>> newestGoodsList(String key, String token,
                                                                         String page, String limit) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("page", page);
        map.put("limit", limit);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .newestGoodsList(key, token, page, limit, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<ListBean<GoodsBean>>>, ObservableSource<BaseResponse<ListBean<GoodsBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<GoodsBean>>> apply(Observable<BaseResponse<ListBean<GoodsBean>>> listObservable) throws Exception {
                        return listObservable;
                    }
                });
    }

    /**
     * The return type is a raw BaseResponse, so the stream carries no typed payload parameter.
     */
    @Override
    public Observable<BaseResponse> msgCount(String key, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .msgCount(key, token, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * The delete sends the message id with key and token, and its outcome reaches the caller only
     * through the returned response or a stream error.
     */
    @Override
    public Observable<BaseResponse> deleteMsg(String key, String token, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("id", id);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .deleteMsg(key, token, id, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Unlike newestGoodsList, this sends a page but no limit, so the caller sets no page size
     * here.
     */
    @Override
    public Observable<BaseResponse<ListBean<MessageBean>>> msgList(String key, String token, String page) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("page", page);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .msgList(key, token, page, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<ListBean<MessageBean>>>, ObservableSource<BaseResponse<ListBean<MessageBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<MessageBean>>> apply(Observable<BaseResponse<ListBean<MessageBean>>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Fetches a single article by id and maps it onto MessageBean, the same entity that msgList
     * returns for its items.
     */
    @Override
    public Observable<BaseResponse<MessageBean>> articleInfo(String key, String token, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("id", id);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .articleInfo(key, token, id, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<MessageBean>>, ObservableSource<BaseResponse<MessageBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<MessageBean>> apply(Observable<BaseResponse<MessageBean>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Like homeIndex, this sends only the key; SignUtil.getSign takes no arguments, so the
     * signature does not depend on the key or on which request is made.
     */
    @Override
    public Observable<BaseResponse<AdPageBean>> getAdImage(String key) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class)
                .getAdImage(key, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<AdPageBean>>, ObservableSource<BaseResponse<AdPageBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<AdPageBean>> apply(Observable<BaseResponse<AdPageBean>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }
}
