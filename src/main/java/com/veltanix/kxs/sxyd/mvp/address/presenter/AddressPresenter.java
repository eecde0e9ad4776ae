/*
 * Sends one screen's address requests and routes each reply back to the view. The requests resolve
 * free text into an address, list, add, load, save and delete addresses, create a contract and
 * list regions. Each public method reads the saved token from SPUtils and calls mModel, or
 * userModel for regions, with a fixed first argument. While the request runs the view shows its
 * loading indicator, and the request is bound to the view's lifecycle. Each reply is sorted by
 * code: success goes to a callback, the view or finishing the activity; token expiry opens login;
 * any other code shows the server message.
 */
package com.veltanix.kxs.sxyd.mvp.address.presenter;

import android.app.Application;

import com.frame.library.utils.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.veltanix.kxs.sxyd.mvp.address.contract.AddressContract;
import com.veltanix.kxs.sxyd.mvp.address.model.entity.AddressBean;
import com.veltanix.kxs.sxyd.mvp.address.model.entity.AddressResolveBean;
import com.veltanix.kxs.sxyd.mvp.address.model.entity.ContractCreateBean;
import com.veltanix.kxs.sxyd.mvp.api.Api;
import com.veltanix.kxs.sxyd.mvp.api.BaseResponse;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.user.model.UserModel;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.Country;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AddressPresenter extends BasePresenter<AddressContract.Model, AddressContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber below, so network and parse errors go through this
     * handler instead of onNext.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Set by field injection after the constructor returns, as AddressPresenter_Factory.get shows,
     * so it is still null inside the constructor; only getRegionList reads it.
     */
    @Inject
    UserModel userModel;

    /**
     * The model and view go to BasePresenter, which keeps them as the mModel and mRootView that
     * every request method uses; the other collaborators are stored here.
     */
    @Inject
    public AddressPresenter(AddressContract.Model model, AddressContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Runs the base teardown first, then drops these references so a destroyed presenter no longer
     * holds the handler, manager, loader or application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 地址识别
     *
     * @param address
     * @param callBack
     */
    public void addressResolve(String address, RequestCallBack callBack) {
        // The first subscribeOn runs the network call on the io scheduler. The second subscribeOn
        // comes after doOnSubscribe, and subscription travels upward through the chain, so
        // showLoading runs on the main thread. observeOn delivers the reply on the main thread.
        // doFinally hides loading after success, error or disposal, and bindToLifecycle disposes
        // the request when the view's lifecycle ends. The methods below repeat this chain.
        mModel.addressResolve("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString()
                , address)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AddressResolveBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AddressResolveBean> response) {
                        // Success hands the resolved data to callBack, a token-expired code opens
                        // the login screen, and any other code shows the server's message as a
                        // toast.
                        if (response.getCode() == Api.RequestSuccess) {
                            callBack.callBack(response.getData());
                        } else if (response.getCode() == Api.TokenOverdue) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }


    /**
     * 地址列表查询
     */
    public void addressList() {
        // Fetches the saved addresses with no argument beyond the token and hands the list to the
        // view's load rather than to a callback.
        mModel.addressList("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<AddressBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<AddressBean>> response) {
                        if (response.getCode() == Api.RequestSuccess) {
                            mRootView.load(response.getData());
                        } else if (response.getCode() == Api.TokenOverdue) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                            // Unlike addressResolve, this method also finishes the current
                            // activity after starting login.
                            mRootView.getActivity().finish();
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 新增地址
     *
     * @param goodsId
     * @param number
     * @param gradeId
     * @param formatId
     * @param addressIds
     * @param callBack 回调
     */
    public void addrAdd(String goodsId, String number, String gradeId
            , String formatId, String addressIds, RequestCallBack callBack) {
        // Sends the goods, number, grade, format and address ids with the token; the raw
        // BaseResponse leaves getData untyped, so the callback receives whatever object the
        // response holds.
        mModel.addrAdd("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                goodsId, number, gradeId, formatId, addressIds)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == Api.RequestSuccess) {
                            callBack.callBack(response.getData());
                        } else if (response.getCode() == Api.TokenOverdue) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        }else {
                            // The error toast adds the code after "--", so message "fail" with
                            // code 500 shows "fail--500".
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg()+"--"+response.getCode());
                        }
                    }
                });
    }

    /**
     * 新增地址
     *
     * @param name
     * @param mobile
     * @param province
     * @param city
     * @param district
     * @param address
     */
    public void addressAdd(String name, String mobile, String province
            , String city, String district, String address) {
        // Takes no callback: on success it finishes the current activity, and on failure the
        // activity stays open with the toast shown.
        mModel.addressAdd("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                name, mobile, province, city, district, address)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == Api.RequestSuccess) {
                            mRootView.getActivity().finish();
                        } else if (response.getCode() == Api.TokenOverdue) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }


    /**
     * 获取地址编辑信息
     *
     * @param addrNo
     */
    public void addressEdit(String addrNo) {
        // Loads the one address named by addrNo and passes it to the view's load, the way
        // addressList passes its list.
        mModel.addressEdit("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                addrNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AddressBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AddressBean> response) {
                        if (response.getCode() == Api.RequestSuccess) {
                            mRootView.load(response.getData());
                        } else if (response.getCode() == Api.TokenOverdue) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                            // As in addressList, token expiry also finishes the current activity
                            // after login is started.
                            mRootView.getActivity().finish();
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 修改保存地址
     * @param addrNo
     * @param name
     * @param mobile
     * @param province
     * @param city
     * @param district
     * @param address
     */
    public void addressSaveEdit(String addrNo, String name, String mobile, String province
            , String city, String district, String address) {
        // addrNo picks the stored address to overwrite and the other arguments are its new values;
        // like addressAdd, success finishes the current activity.
        mModel.addressSaveEdit("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                addrNo, name, mobile, province, city, district, address)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == Api.RequestSuccess) {
                            mRootView.getActivity().finish();
                        } else if (response.getCode() == Api.TokenOverdue) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 删除地址
     */
    public void addressDel(String addrNo, RequestCallBack callBack){
        // Deletes the address named by addrNo and passes the response data to callBack; the caller
        // decides what to update after the deletion.
        mModel.addressDel("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                addrNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == Api.RequestSuccess) {
                            callBack.callBack(response.getData());
                        } else if (response.getCode() == Api.TokenOverdue) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }


    /**
     * 生成合同信息
     * @param cartId
     * @param callBack
     */
    public void contractCreate(int cartId, RequestCallBack callBack) {
        // The int cartId is sent as its decimal string. For example, 2 becomes "2".
        mModel.contractCreate("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString()
                ,cartId+"")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ContractCreateBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ContractCreateBean> response) {
                        // On success the callback receives the ContractCreateBean from the
                        // response; other codes are handled as in the methods above.
                        if (response.getCode() == Api.RequestSuccess) {
                            callBack.callBack(response.getData());
                        } else if (response.getCode() == Api.TokenOverdue) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }


    /**
     * 查询国家区域信息
     * @param regionCode
     * @param callBack
     */
    public void getRegionList(String regionCode, RequestCallBack callBack) {
        // Goes through the injected userModel instead of mModel, so field injection must have run
        // before this call; a presenter built through the constructor alone still has a null
        // userModel here.
        userModel.getRegionList("78516393",
                SPUtils.get(mRootView.getActivity(), "token", "").toString()
                ,regionCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Country>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Country>> response) {
                        if (response.getCode() == Api.RequestSuccess) {
                            // The region list for regionCode goes to callBack unchanged; it is not
                            // passed to the view.
                            callBack.callBack(response.getData());
                        } else if (response.getCode() == Api.TokenOverdue) {
                            LoginActivity.startActivityForTokenOverdue(mRootView.getActivity());
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        }
                    }
                });
    }



}
