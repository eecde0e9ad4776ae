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

/**
 * Contract for the user feature: what the view offers the presenter and which network calls the
 * model makes.
 */
public interface UserContract {
    interface View extends IView {
        /**
         * Message code the view side uses for its alias handling.
         */
        public static final int MSG_SET_ALIAS = 1001;
        /**
         * These labels are the screen mode names shared by the forgot-password, register,
         * change-password and change-account flows; a caller that matches on them needs the exact
         * text.
         */
        String forget = "忘记密码";
        String register = "注册";
        String modify = "修改密码";
        String change = "修改账号";
        Activity getActivity();

        /**
         * Takes an untyped result, so the receiver has to cast it to the type the caller sent.
         */
        void load(Object mBeans);
    }

    /**
     * Each call returns an Observable of the server's BaseResponse; a missing type argument means
     * the caller reads only the shared response fields.
     */
    interface Model extends IModel {

        Observable<BaseResponse<UserBean>> login(String mobile, String password, String device_no, String equipment_type);

        Observable<BaseResponse> forgetPwd(String mobile, String code, String new_pwd, String con_pwd, String type);

        Observable<BaseResponse<UserBean>> register(String mobile, String code, String pwd, String one_code, String con_pwd, String type);

        /**
         * token_user and token_pwd travel beside token; the method alone does not show how they
         * differ.
         */
        Observable<BaseResponse> upload(String token, File file, String token_user, String token_pwd);

        Observable<BaseResponse<AuthBean>> getAuthentication(String token, String member_id);

        Observable<BaseResponse<VersionBean>> getVersion(String token, String type);

        Observable<BaseResponse<UserBean>> mobileCode(String mobile, String type, String type1);

        Observable<BaseResponse<SonUserBean.DataBean>> getEditUserSon(String token, String id, String user_id);

        Observable<BaseResponse> setEditUserSon(String token, String id, String user_id, String username, String password, String nick_name);

        Observable<BaseResponse> delSubUser(String token, String id, String user_id);

        Observable<BaseResponse> addSubUser(String token, String id, String username, String password, String nick_name, String rg_id);

        /**
         * Paging values go in as strings, just like ids and the token.
         */
        Observable<BaseResponse<SonUserBean>> getSubUserList(String token, String id, String pagesize, String pageno);

        Observable<BaseResponse<List<Country>>> getRegionList(String token, String id, String pid);

        Observable<BaseResponse<List<AgentBean>>> getAgent(String token);

        /**
         * setAuthentication and waitAuthentication take the same seventeen arguments in the same
         * order, so every call site has to keep that order.
         */
        Observable<BaseResponse> setAuthentication(String token, String member_id, String hpx_licence_no, String id_card_code, String plant_address, String office_address, String export_quota, String belong_province, String legal_person, String contact, String email, String id_name, String nominate_name, String reg_no, String hpx_licence, String id_photo_front, String id_photo_back);
        Observable<BaseResponse> waitAuthentication(String token, String member_id, String hpx_licence_no, String id_card_code, String plant_address, String office_address, String export_quota, String belong_province, String legal_person, String contact, String email, String id_name, String nominate_name, String reg_no, String hpx_licence, String id_photo_front, String id_photo_back);
        Observable<BaseResponse<BuyerCountBean>>  buyerCount(String token, String id);

        Observable<BaseResponse> logout(String token, String id);
        Observable<BaseResponse> uploadImg(String token, String id, File headimg);
        Observable<BaseResponse> getContractDetail(String token, String member_id, String offer_id);
        Observable<BaseResponse> editUser(String token, String id, String email, String contact);
        Observable<BaseResponse<SampleBean>> sampleInfo(String token, String id, String sample_id);
        Observable<BaseResponse<MessageBean>> articleInfo(String token, String id, String article_id);
        Observable<BaseResponse<ListBean<SampleBean>>> sampleLogs(String token, String id, String sample_id);
        /**
         * Pages are chosen with page and filtered with order_status; results come back wrapped in
         * a ListBean.
         */
        Observable<BaseResponse<ListBean<ContractBean>>> getContracts(String token, String id, String order_status, String page);
    }
}
