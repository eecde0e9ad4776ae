/*
 * Declares the two sides of the address feature. The View receives every result through one
 * untyped load callback and exposes its Activity. Each Model method returns an Observable of a
 * BaseResponse for one server request, and all of them take key and token first.
 */
package com.veltanix.kxs.sxyd.mvp.address.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.veltanix.kxs.sxyd.mvp.address.model.entity.AddressBean;
import com.veltanix.kxs.sxyd.mvp.address.model.entity.AddressResolveBean;
import com.veltanix.kxs.sxyd.mvp.address.model.entity.ContractCreateBean;
import com.veltanix.kxs.sxyd.mvp.api.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface AddressContract {
    interface View extends IView {
        /**
         * Takes Object so that results of different types can share one callback; an implementer
         * has to check the runtime type before using it.
         */
        void load(Object o);

        Activity getActivity();
    }
    interface Model extends IModel {

        Observable<BaseResponse<List<AddressBean>>> addressList(String key, String token);

        Observable<BaseResponse<AddressResolveBean>> addressResolve(String key,String token, String address);

        Observable<BaseResponse> addrAdd(String key,String token, String goodsId, String number, String gradeId, String formatId, String address);

        Observable<BaseResponse> addressAdd(String key,String token, String consignee, String mobile, String province, String city, String district, String address);

        /**
         * Returns one AddressBean for the given id; saving changes goes through addressSaveEdit.
         */
        Observable<BaseResponse<AddressBean>> addressEdit(String key,String token, String  id);

        Observable<BaseResponse> addressSaveEdit(String key,String token, String  id,String consignee, String mobile, String province, String city, String district, String address);

        Observable<BaseResponse> addressDel(String key,String token, String  id);

        /**
         * Unlike the address calls, this one is keyed by a cart id and returns a
         * ContractCreateBean.
         */
        Observable<BaseResponse<ContractCreateBean>> contractCreate(String key, String token, String cartId);


    }
}
