/*
 * Turns the user screens' requests into calls on the Retrofit MainService obtained from the
 * repository manager. These cover login, registration, password reset, verification codes,
 * identity and company authentication, sub-accounts, samples, contracts, articles, version checks
 * and file uploads. Each method calls the service method at once and wraps the Observable it
 * returns with Observable.just. An identity flatMap then unwraps it, so the caller's subscriber
 * receives the service response itself. All methods except editUser append SignUtil's timestamp
 * and signature after the caller's fields. The two upload methods send multipart bodies in which
 * every text field is its own text/plain part. Gson and the Application are held from construction
 * until onDestroy clears them.
 */
package com.veltanix.kxs.sxyd.mvp.user.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veltanix.kxs.sxyd.mvp.api.BaseResponse;
import com.veltanix.kxs.sxyd.mvp.api.service.MainService;
import com.veltanix.kxs.sxyd.mvp.common.entity.ListBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.MessageBean;
import com.veltanix.kxs.sxyd.mvp.user.contract.UserContract;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.AgentBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.AuthBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.BuyerCountBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.ContractBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.Country;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.SampleBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.SonUserBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.UserBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.VersionBean;
import com.veltanix.kxs.sxyd.utils.SignUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Dagger scope annotation: within one activity-scoped component the same instance is handed to
 * every injection point, while UserModel_Factory itself builds a new one on every get().
 */
@ActivityScope
public class UserModel extends BaseModel implements UserContract.Model {
    /**
     * Gson and Application arrive through the injected constructor and are dropped in onDestroy.
     * The request methods reach the network only through mRepositoryManager, inherited from
     * BaseModel.
     */
    private Gson mGson;
    private Application mApplication;

    /**
     * The injection point UserModel_Factory calls. repositoryManager goes to BaseModel, which
     * exposes it as mRepositoryManager for every request method below.
     */
    @Inject
    public UserModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Runs BaseModel's teardown first, then nulls both references so this model stops pointing at
     * the Application once its scope ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Fetches the buyer count for the session token. The service method runs when this method is
     * called, not on subscription. That means getTimestr() and getSign() are evaluated here, and a
     * caller that keeps the Observable and subscribes later sends those earlier values.
     */
    @Override
    public Observable<BaseResponse<BuyerCountBean>> buyerCount(String key, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        // obtainRetrofitService returns the MainService instance from the repository manager. The
        // timestamp and signature are appended after the caller's fields, as in every method here
        // except editUser.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).buyerCount(key, token, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<BuyerCountBean>>, ObservableSource<BaseResponse<BuyerCountBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<BuyerCountBean>> apply(Observable<BaseResponse<BuyerCountBean>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Uploads one file as a multipart request. The file is sent as the part named "file", with its
     * own name as the filename. key, group, file_type, timestr and sign each go as a separate
     * text/plain part.
     */
    @Override
    public Observable<BaseResponse> upload(String key, File file, String group, String fileType) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part MultiFile = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), key);
        RequestBody bodyGroup = RequestBody.create(MediaType.parse("text/plain"), group);
        RequestBody bodyFileType = RequestBody.create(MediaType.parse("text/plain"), fileType);
        // timestr and sign are computed once per call, at this point, and travel as ordinary text
        // parts next to the caller's fields.
        RequestBody bodyTime = RequestBody.create(MediaType.parse("text/plain"), SignUtil.getTimestr());
        RequestBody bodySign = RequestBody.create(MediaType.parse("text/plain"), SignUtil.getSign());

        // The map keys are the part names the server receives, so "file_type" here, not the Java
        // name fileType, is the wire name.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("key", body);
        map.put("group", bodyGroup);
        map.put("file_type", bodyFileType);
        map.put("timestr", bodyTime);
        map.put("sign", bodySign);

        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).upload(map, MultiFile))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Requests the list of AgentBean entries with only key, timestamp and signature; no session
     * token is sent.
     */
    @Override
    public Observable<BaseResponse<List<AgentBean>>> getAgent(String key) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).getAgent(key, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<List<AgentBean>>>, ObservableSource<BaseResponse<List<AgentBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<AgentBean>>> apply(Observable<BaseResponse<List<AgentBean>>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Sends username, password and loginType exactly as given, with no transformation in this
     * layer, and returns the server's UserBean response.
     */
    @Override
    public Observable<BaseResponse<UserBean>> login(String key, String username, String password, String loginType) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("username", username);
        map.put("password", password);
        map.put("login_type", loginType);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).login(key, username, password, loginType, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<UserBean>>, ObservableSource<BaseResponse<UserBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<UserBean>> apply(Observable<BaseResponse<UserBean>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Requests a verification code for mobile; type is forwarded unchanged. The response is typed
     * as a UserBean response, like login and register.
     */
    @Override
    public Observable<BaseResponse<UserBean>> mobileCode(String key, String mobile, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("mobile", mobile);
        map.put("type", type);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).mobileCode(key, mobile, type, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<UserBean>>, ObservableSource<BaseResponse<UserBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<UserBean>> apply(Observable<BaseResponse<UserBean>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Forwards both password entries unchanged. This method does not compare password with
     * password2; both reach the server as entered. type is passed in the position after password2.
     */
    @Override
    public Observable<BaseResponse<UserBean>> register(String key, String username, String code, String password, String password2, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("username", username);
        map.put("code", code);
        map.put("password", password);
        map.put("password2", password2);
        map.put("login_type", type);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).register(key, username, code, password, password2, type, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<UserBean>>, ObservableSource<BaseResponse<UserBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<UserBean>> apply(Observable<BaseResponse<UserBean>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Sends key and session token. The response carries no typed payload, so callers receive a raw
     * BaseResponse.
     */
    @Override
    public Observable<BaseResponse> logout(String key, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).logout(key, token, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Resets the password for username using the verification code, without a session token. Both
     * password entries go to the server as given, with no comparison here.
     */
    @Override
    public Observable<BaseResponse> forgetPwd(String key, String username, String code, String password, String password2) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("username", username);
        map.put("code", code);
        map.put("password", password);
        map.put("password2", password2);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).forgetPwd(key, username, code, password, password2, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Unlike every other request here, this passes only token, key, username and code to the
     * service, with token before key. No timestamp or signature is computed for this call.
     */
    @Override
    public Observable<BaseResponse> editUser(String token, String key, String username, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("key", key);
        map.put("username", username);
        map.put("code", code);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).editUser(token, key, username, code))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Reads the authentication record tied to token, typed as AuthBean.
     */
    @Override
    public Observable<BaseResponse<AuthBean>> getAuthentication(String key, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).getAuthentication(key, token, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<AuthBean>>, ObservableSource<BaseResponse<AuthBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<AuthBean>> apply(Observable<BaseResponse<AuthBean>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Sends the 17 authentication fields, followed by timestamp and signature. Every argument is a
     * String and they are passed by position. Reordering parameters here or in MainService still
     * compiles but sends values under the wrong field names, for example name landing in idcard.
     */
    @Override
    public Observable<BaseResponse> waitAuthentication(String key, String token, String level, String typePerson, String category3, String name, String idcard, String mobile, String company, String companyCode, String companyFile, String companyProvince, String companyCity, String companyArea, String company_address, String areas2, String agent_id) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("level", level);
        map.put("type_person", typePerson);
        map.put("category3", category3);
        map.put("name", name);
        map.put("idcard", idcard);
        map.put("mobile", mobile);
        map.put("company", company);
        map.put("company_code", companyCode);
        map.put("company_file", companyFile);
        map.put("company_province", companyProvince);
        map.put("company_city", companyCity);
        map.put("company_area", companyArea);
        map.put("company_address", company_address);
        map.put("areas2", areas2);
        map.put("agent_id", agent_id);
        // The argument order here must stay identical to setAuthentication's call, since both
        // methods take the same 17 fields in the same order.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).waitAuthentication(key, token, level, typePerson,category3, name, idcard, mobile, company,companyCode, companyFile, companyProvince, companyCity, companyArea, company_address, areas2, agent_id, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Takes the same 17 fields in the same order as waitAuthentication and differs only in which
     * MainService method it calls. A change to one field list therefore needs the same change in
     * the other.
     */
    @Override
    public Observable<BaseResponse> setAuthentication(String key, String token, String level, String typePerson,String category3, String name, String idcard, String mobile, String company, String companyCode, String companyFile, String companyProvince, String companyCity, String companyArea, String company_address, String areas2, String agent_id) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("level", level);
        map.put("type_person", typePerson);
        map.put("category3", category3);
        map.put("name", name);
        map.put("idcard", idcard);
        map.put("mobile", mobile);
        map.put("company", company);
        map.put("company_code", companyCode);
        map.put("company_file", companyFile);
        map.put("company_province", companyProvince);
        map.put("company_city", companyCity);
        map.put("company_area", companyArea);
        map.put("company_address", company_address);
        map.put("areas2", areas2);
        map.put("agent_id", agent_id);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).setAuthentication(key, token, level, typePerson, category3, name, idcard, mobile, company, companyCode, companyFile, companyProvince, companyCity, companyArea, company_address, areas2, agent_id, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Uploads an image with key, token, timestr and sign as text/plain parts. The file part is
     * optional.
     */
    @Override
    public Observable<BaseResponse> uploadImg(String key, String token, File file) {
        MultipartBody.Part MultiFile = null;
        // If file is null or does not exist on disk, MultiFile stays null and null is passed to
        // the service in place of the part. The text parts are built regardless.
        if (file != null && file.exists()) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            MultiFile = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        }
        RequestBody bodyKey = RequestBody.create(MediaType.parse("text/plain"), key);
        RequestBody bodyToken = RequestBody.create(MediaType.parse("text/plain"), token);
        RequestBody bodyTime = RequestBody.create(MediaType.parse("text/plain"), SignUtil.getTimestr());
        RequestBody bodySign = RequestBody.create(MediaType.parse("text/plain"), SignUtil.getSign());

        Map<String, RequestBody> map = new HashMap<>();
        map.put("key", bodyKey);
        map.put("token", bodyToken);
        map.put("timestr", bodyTime);
        map.put("sign", bodySign);

        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).uploadImg(map, MultiFile))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * Fetches regions of the given region_type, forwarded as a plain string, as a list of Country
     * entries.
     */
    @Override
    public Observable<BaseResponse<List<Country>>> getRegionList(String key, String token, String region_type) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("region_type", region_type);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).getRegionList(key, token, region_type, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<List<Country>>>, ObservableSource<BaseResponse<List<Country>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<Country>>> apply(Observable<BaseResponse<List<Country>>> result) throws Exception {
                        return result;
                    }
                });
    }

    /**
     * page and limit are forwarded as strings without parsing or range checks. For example, page
     * "2" with limit "10" reaches the server exactly as passed, and an empty or non-numeric value
     * is not caught here.
     */
    @Override
    public Observable<BaseResponse<SonUserBean>> getSubUserList(String key, String token, String page, String limit) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("page", page);
        map.put("limit", limit);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).getSubUserList(key, token, page, limit, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<SonUserBean>>, ObservableSource<BaseResponse<SonUserBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<SonUserBean>> apply(Observable<BaseResponse<SonUserBean>> result) throws Exception {
                        return result;
                    }
                });
    }

    /**
     * Creates a sub-account from user, group and both password entries, all forwarded unchanged
     * together with the session token. password and password2 are not compared here.
     */
    @Override
    public Observable<BaseResponse> addSubUser(String key, String token, String user, String group, String password, String password2) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("user", user);
        map.put("group", group);
        map.put("password", password);
        map.put("password2", password2);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).addSubUser(key, token, user, group, password, password2, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> result) throws Exception {
                        return result;
                    }
                });
    }

    /**
     * Deletes the sub-account identified by tid for the session token and returns an untyped
     * BaseResponse.
     */
    @Override
    public Observable<BaseResponse> delSubUser(String key, String token, String tid) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("tid", tid);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).delSubUser(key, token, tid, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> result) throws Exception {
                        return result;
                    }
                });
    }

    /**
     * Loads one sub-account by tid as the nested SonUserBean.DataBean type. setEditUserSon takes
     * the same tid to save changes to that account.
     */
    @Override
    public Observable<BaseResponse<SonUserBean.DataBean>> getEditUserSon(String key, String token, String tid) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("tid", tid);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).getEditUserSon(key, token, tid, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<SonUserBean.DataBean>>, ObservableSource<BaseResponse<SonUserBean.DataBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<SonUserBean.DataBean>> apply(Observable<BaseResponse<SonUserBean.DataBean>> result) throws Exception {
                        return result;
                    }
                });
    }

    /**
     * Saves group and password for the sub-account tid. There is no user argument, so the account
     * name cannot be changed through this call.
     */
    @Override
    public Observable<BaseResponse> setEditUserSon(String key, String token, String tid, String group, String password, String password2) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("tid", tid);
        map.put("group", group);
        map.put("password", password);
        map.put("password2", password2);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).setEditUserSon(key, token, tid, group, password, password2, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> result) throws Exception {
                        return result;
                    }
                });
    }

    /**
     * Returns one page of sample records wrapped in ListBean. Only page is sent, with no limit,
     * unlike getSubUserList.
     */
    @Override
    public Observable<BaseResponse<ListBean<SampleBean>>> sampleLogs(String key, String token, String page) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("page", page);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).sampleLogs(key, token, page, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<ListBean<SampleBean>>>, ObservableSource<BaseResponse<ListBean<SampleBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<SampleBean>>> apply(Observable<BaseResponse<ListBean<SampleBean>>> result) throws Exception {
                        return result;
                    }
                });
    }

    /**
     * Fetches a single sample by id, typed as the same SampleBean used for the entries in
     * sampleLogs.
     */
    @Override
    public Observable<BaseResponse<SampleBean>> sampleInfo(String key, String token, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("id", id);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).sampleInfo(key, token, id, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<SampleBean>>, ObservableSource<BaseResponse<SampleBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<SampleBean>> apply(Observable<BaseResponse<SampleBean>> result) throws Exception {
                        return result;
                    }
                });
    }

    /**
     * Pages through contracts filtered by status. Both status and page are forwarded as strings,
     * unchecked.
     */
    @Override
    public Observable<BaseResponse<ListBean<ContractBean>>> getContracts(String key, String token, String status, String page) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("status", status);
        map.put("page", page);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).getContracts(key, token, status, page, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<ListBean<ContractBean>>>, ObservableSource<BaseResponse<ListBean<ContractBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ListBean<ContractBean>>> apply(Observable<BaseResponse<ListBean<ContractBean>>> result) throws Exception {
                        return result;
                    }
                });
    }

    /**
     * Returns an untyped BaseResponse, unlike the typed getContracts and sampleInfo, so callers
     * must interpret the contract payload themselves.
     */
    @Override
    public Observable<BaseResponse> getContractDetail(String key, String token, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("id", id);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).getContractDetail(key, token, id, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> result) throws Exception {
                        return result;
                    }
                });
    }

    /**
     * Loads one article by id, typed as MessageBean from the main module's entity package.
     */
    @Override
    public Observable<BaseResponse<MessageBean>> articleInfo(String key, String token, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        map.put("id", id);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).articleInfo(key, token, id, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<MessageBean>>, ObservableSource<BaseResponse<MessageBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<MessageBean>> apply(Observable<BaseResponse<MessageBean>> result) throws Exception {
                        return result;
                    }
                });
    }

    /**
     * Asks the server for version information as a VersionBean. Comparing it with the installed
     * app happens outside this class.
     */
    @Override
    public Observable<BaseResponse<VersionBean>> getVersion(String key, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("token", token);
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainService.class).getVersion(key, token, SignUtil.getTimestr(), SignUtil.getSign()))
                .flatMap(new Function<Observable<BaseResponse<VersionBean>>, ObservableSource<BaseResponse<VersionBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<VersionBean>> apply(Observable<BaseResponse<VersionBean>> result) throws Exception {
                        return result;
                    }
                });
    }
}
