/*
 * Turns user-screen actions into model calls and sends each response back to the screen. Each
 * request method builds an Observable from the model, usually with KEY and the saved token, and
 * passes it to request, which runs it through RequestUtil. On success, a handler does one of four
 * things. It may push data into the view through load, or hand it to the caller's RequestCallBack.
 * It may instead show the message and finish the activity, or save or clear login state through
 * SPUtils. login writes the "token" key and logout clears it; token() reads it for calls that need
 * it.
 */
package com.veltanix.kxs.sxyd.mvp.user.presenter;

import android.app.Activity;
import android.app.Application;

import com.frame.library.utils.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.kxs.sxyd.mvp.api.BaseResponse;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MainActivity;
import com.veltanix.kxs.sxyd.mvp.user.contract.UserContract;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.UserBean;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SubaccountActivity;
import com.veltanix.kxs.sxyd.utils.RequestUtil;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 用户模块：登录注册、认证、子账号、样品、合同、设置
 */
@ActivityScope
public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> {
    /**
     * Passed to every model call below. It is the first argument in all of them except editUser,
     * where the token comes first.
     */
    private static final String KEY = "78516393";
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public UserPresenter(UserContract.Model model, UserContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references the constructor stored, once the base presenter has finished its
        // own teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    private String token() {
        // Reads the saved token again on every call, through the current activity. When nothing is
        // stored, it falls back to the default given here.
        return SPUtils.get(mRootView.getActivity(), "token", "").toString();
    }

    private void request(Observable<? extends BaseResponse> observable, RequestUtil.OnSuccess onSuccess) {
        // Every request method goes through here, so all of them use the same view, activity,
        // error handler and relogin action. The last lambda opens LoginActivity through
        // startActivityForTokenOverdue when RequestUtil calls it.
        RequestUtil.request(mRootView, mRootView.getActivity(), mErrorHandler, true, observable, onSuccess,
                () -> LoginActivity.startActivityForTokenOverdue(mRootView.getActivity()));
    }

    private void load(BaseResponse response) {
        // Passes only the response's data to the view; the message is not shown.
        mRootView.load(response.getData());
    }

    /**
     * 成功后提示并关闭当前页面
     */
    private void finishWithMsg(BaseResponse response) {
        ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
        // Used by addSubUser, setEditUserSon, setAuthentication and waitAuthentication, so each of
        // them closes its screen on success.
        mRootView.getActivity().finish();
    }

    /**
     * 登录，保存 token 和用户信息
     */
    public void login(String mobile, String pwd) {
        // The last argument is the fixed string "1", as it is in register.
        request(mModel.login(KEY, mobile, pwd, "1"), response -> {
            // The cast assumes the login response carries a UserBean; any other type throws
            // ClassCastException inside the success handler.
            UserBean bean = (UserBean) response.getData();
            Activity activity = mRootView.getActivity();
            SPUtils.put(activity, "token", bean.getToken());
            SPUtils.put(activity, "user_all", bean.getUser_all());
            // level and status_register are saved as strings by appending to "". For example,
            // level 2 becomes "2", so readers must parse the value back.
            SPUtils.put(activity, "level", "" + bean.getLevel());
            SPUtils.put(activity, "status_register", "" + bean.getStatus_register());
            // The view gets the bean only after everything is stored, so the token is already
            // saved when the screen reacts.
            mRootView.load(bean);
        });
    }

    /**
     * 获取验证码 type 1-注册/修改账号 2-找回密码
     */
    public void mobileCode(String mobile, String type) {
        // No token is sent; the result data goes straight to view.load.
        request(mModel.mobileCode(KEY, mobile, type), this::load);
    }

    public void register(String mobile, String code, String pwd, String rePwd, RequestCallBack callBack) {
        // No token is sent, and the callback receives only the response data.
        request(mModel.register(KEY, mobile, code, pwd, rePwd, "1"), response -> callBack.callBack(response.getData()));
    }

    /**
     * 忘记密码/修改密码，type 为页面类型
     */
    public void forgetPwd(String type, String mobile, String code, String pwd, String rePwd, RequestCallBack callBack) {
        request(mModel.forgetPwd(KEY, mobile, code, pwd, rePwd), response -> callBack.callBack(response.getData()));
    }

    /**
     * 修改账号，回调整个 response
     */
    public void editUser(String mobile, String code, RequestCallBack callBack) {
        // Unlike most callbacks here, this one gets the whole response rather than getData(), so
        // the caller can also read its message.
        request(mModel.editUser(token(), KEY, mobile, code), callBack::callBack);
    }

    /**
     * 退出登录，清除 token 回到首页
     */
    public void logout() {
        request(mModel.logout(KEY, token()), response -> {
            Activity activity = mRootView.getActivity();
            // Only token and user_all are overwritten with empty strings; level and
            // status_register keep their stored values.
            SPUtils.put(activity, "token", "");
            SPUtils.put(activity, "user_all", "");
            MainActivity.startActivity(activity, 0);
            // The current activity finishes after MainActivity is started, so the logged-out
            // screen is left behind.
            activity.finish();
        });
    }

    /**
     * 版本信息
     */
    public void getVersion() {
        request(mModel.getVersion(KEY, token()), this::load);
    }

    /**
     * 子账号列表 type 1-加载列表 0-进入子账号页面
     */
    public void getSubUserList(int page, int pageSize, int type) {
        // page and pageSize are sent as strings; for example, page 2 becomes "2".
        request(mModel.getSubUserList(KEY, token(), "" + page, "" + pageSize), response -> {
            // A type of 1 loads the list data into the view. Any other value ignores the data and
            // opens SubaccountActivity, so that screen opens only after a successful request.
            if (type == 1) {
                load(response);
            } else {
                SubaccountActivity.startActivity(mRootView.getActivity());
            }
        });
    }

    public void delSubUser(int tid, RequestCallBack callBack) {
        // The tid is sent as a string, and the callback receives only the response data.
        request(mModel.delSubUser(KEY, token(), "" + tid), response -> callBack.callBack(response.getData()));
    }

    public void getEditUserSon(int tid) {
        request(mModel.getEditUserSon(KEY, token(), "" + tid), this::load);
    }

    public void addSubUser(String user, String group, String pwd, String rePwd) {
        // On success, the server message is shown and the screen closes; on failure, nothing here
        // closes it.
        request(mModel.addSubUser(KEY, token(), user, group, pwd, rePwd), this::finishWithMsg);
    }

    public void setEditUserSon(int tid, String group, String pwd, String rePwd) {
        // Same flow as addSubUser, but the existing sub-account is chosen by tid.
        request(mModel.setEditUserSon(KEY, token(), "" + tid, group, pwd, rePwd), this::finishWithMsg);
    }

    /**
     * 文章（服务条款、隐私政策）
     */
    public void articleInfo(String id, RequestCallBack callBack) {
        // The article id is sent as the given string, with the token.
        request(mModel.articleInfo(KEY, token(), id), response -> callBack.callBack(response.getData()));
    }

    public void sampleInfo(int id) {
        request(mModel.sampleInfo(KEY, token(), "" + id), this::load);
    }

    public void sampleLogs(int page) {
        // Only the page number is sent; unlike getSubUserList, there is no page size.
        request(mModel.sampleLogs(KEY, token(), "" + page), this::load);
    }

    /**
     * 合同列表 status 1-待签订 2-已签订
     */
    public void getContract(String status, int page) {
        // status is sent as given, and page becomes a string; the data goes to view.load.
        request(mModel.getContracts(KEY, token(), status, "" + page), this::load);
    }

    public void getContractDetail(int id, RequestCallBack callBack) {
        request(mModel.getContractDetail(KEY, token(), "" + id), response -> callBack.callBack(response.getData()));
    }

    public void getRegionList(String regionType, RequestCallBack callBack) {
        // regionType is passed unchanged, and the data goes to the callback.
        request(mModel.getRegionList(KEY, token(), regionType), response -> callBack.callBack(response.getData()));
    }

    /**
     * 认证信息
     */
    public void getAuthentication() {
        request(mModel.getAuthentication(KEY, token()), this::load);
    }

    public void getAgent(RequestCallBack callBack) {
        // Sends only KEY, with no token.
        request(mModel.getAgent(KEY), response -> callBack.callBack(response.getData()));
    }

    /**
     * 提交认证
     */
    public void setAuthentication(String level, String typePerson, String category3, String name, String idcard,
                                  String mobile, String company, String companyCode, String companyFile,
                                  String companyProvince, String companyCity, String companyArea,
                                  String companyAddress, String areas2, String agentId) {
        // After KEY and token, the fifteen form values follow in the same order as this method's
        // parameters, and that order must match the model's signature.
        request(mModel.setAuthentication(KEY, token(), level, typePerson, category3, name, idcard, mobile,
                company, companyCode, companyFile, companyProvince, companyCity, companyArea, companyAddress,
                areas2, agentId), this::finishWithMsg);
    }

    /**
     * 稍后认证，保存待认证信息
     */
    public void waitAuthentication(String level, String typePerson, String category3, String name, String idcard,
                                   String mobile, String company, String companyCode, String companyFile,
                                   String companyProvince, String companyCity, String companyArea,
                                   String companyAddress, String areas2, String agentId) {
        // Same arguments and order as setAuthentication, but through model.waitAuthentication; on
        // success, it also shows the message and closes the screen.
        request(mModel.waitAuthentication(KEY, token(), level, typePerson, category3, name, idcard, mobile,
                company, companyCode, companyFile, companyProvince, companyCity, companyArea, companyAddress,
                areas2, agentId), this::finishWithMsg);
    }

    /**
     * 上传文件，回调文件路径列表
     */
    public void upload(File file, String group, String fileType, RequestCallBack callBack) {
        // No token is sent; group and fileType are passed unchanged with the file.
        request(mModel.upload(KEY, file, group, fileType), response -> callBack.callBack(response.getData()));
    }

    /**
     * 订单数量
     */
    public void buyerCount(RequestCallBack callBack) {
        // Sends KEY and token; the callback receives only the response data.
        request(mModel.buyerCount(KEY, token()), response -> callBack.callBack(response.getData()));
    }

    /**
     * 上传头像
     */
    public void uploadImg(File headImg, RequestCallBack callBack) {
        // Sends the token together with the image file; the callback receives the response data.
        request(mModel.uploadImg(KEY, token(), headImg), response -> callBack.callBack(response.getData()));
    }
}
