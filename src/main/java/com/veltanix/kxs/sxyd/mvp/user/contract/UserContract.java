/*
 * Defines the contract between the user screens and their data layer. The View side exposes its
 * Activity and one load callback that takes an untyped result. The Model side lists remote calls
 * that each return an RxJava Observable of BaseResponse, typed with the expected payload where
 * there is one. Every Model call but editUser takes key first.
 */
package com.veltanix.kxs.sxyd.mvp.user.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.veltanix.kxs.sxyd.mvp.api.BaseResponse;
import com.veltanix.kxs.sxyd.mvp.common.entity.ListBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.MessageBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.AgentBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.AuthBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.BuyerCountBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.ContractBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.Country;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.SampleBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.SonUserBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.UserBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.VersionBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface UserContract {
    interface View extends IView {
        public static final int MSG_SET_ALIAS = 1001;
        String forget = "忘记密码";
        String register = "注册";
        String modify = "修改密码";
        String change = "修改账号";
        Activity getActivity();

        /**
         * mBeans is typed as Object, so implementations must cast it to whatever the caller
         * passed.
         */
        void load(Object mBeans);
    }

    interface Model extends IModel {

        Observable<BaseResponse<UserBean>> login(String key, String username, String password, String loginType);

        Observable<BaseResponse> forgetPwd(String key, String username, String code, String password, String password2);

        Observable<BaseResponse<UserBean>> register(String key, String username, String code, String password, String password2, String type);

        /**
         * group and fileType travel beside key; the method alone does not show how they differ.
         */
        Observable<BaseResponse> upload(String key, File file, String group, String fileType);

        Observable<BaseResponse<AuthBean>> getAuthentication(String key, String token);

        Observable<BaseResponse<VersionBean>> getVersion(String key, String token);

        Observable<BaseResponse<UserBean>> mobileCode(String key, String mobile, String type);

        Observable<BaseResponse<SonUserBean.DataBean>> getEditUserSon(String key, String token, String tid);

        /**
         * password and password2 are both passed on, and nothing in this interface checks that
         * they match.
         */
        Observable<BaseResponse> setEditUserSon(String key, String token, String tid, String group, String password, String password2);

        Observable<BaseResponse> delSubUser(String key, String token, String tid);

        Observable<BaseResponse> addSubUser(String key, String token, String user, String group, String password, String password2);

        /**
         * page and limit are strings, so callers convert numeric paging values before calling.
         */
        Observable<BaseResponse<SonUserBean>> getSubUserList(String key, String token, String page, String limit);

        Observable<BaseResponse<List<Country>>> getRegionList(String key, String token, String region_type);

        Observable<BaseResponse<List<AgentBean>>> getAgent(String key);

        /**
         * setAuthentication and waitAuthentication take the same seventeen String arguments in the
         * same order. Because every one is a String, the compiler cannot catch two values swapped
         * by position.
         */
        Observable<BaseResponse> setAuthentication(String key, String token, String level, String typePerson, String category3, String name, String idcard, String mobile, String company, String companyCode, String companyFile, String companyProvince, String companyCity, String companyArea, String company_address, String areas2, String agent_id);
        Observable<BaseResponse> waitAuthentication(String key, String token, String level, String typePerson, String category3, String name, String idcard, String mobile, String company, String companyCode, String companyFile, String companyProvince, String companyCity, String companyArea, String company_address, String areas2, String agent_id);
        Observable<BaseResponse<BuyerCountBean>>  buyerCount(String key, String token);

        Observable<BaseResponse> logout(String key, String token);
        Observable<BaseResponse> uploadImg(String key, String token, File file);
        /**
         * getContractDetail returns an untyped BaseResponse, unlike sampleInfo and articleInfo, so
         * callers read its payload without a declared type.
         */
        Observable<BaseResponse> getContractDetail(String key, String token, String id);
        /**
         * This is the one call that takes token before key, so positional arguments must follow
         * that order here.
         */
        Observable<BaseResponse> editUser(String token, String key, String username, String code);
        Observable<BaseResponse<SampleBean>> sampleInfo(String key, String token, String id);
        Observable<BaseResponse<MessageBean>> articleInfo(String key, String token, String id);
        /**
         * Paged by page alone with no status filter, unlike getContracts below.
         */
        Observable<BaseResponse<ListBean<SampleBean>>> sampleLogs(String key, String token, String page);
        /**
         * Pages are chosen with page and filtered with status; results come back wrapped in
         * a ListBean.
         */
        Observable<BaseResponse<ListBean<ContractBean>>> getContracts(String key, String token, String status, String page);
    }
}
