/*
 * Defines the cart feature's MVP contracts. The view gets loaded data and exposes its Activity,
 * and the model exposes each cart request as an RxJava Observable. Every model method takes key
 * and token first and wraps its result in BaseResponse, typed with a payload where the call
 * returns one.
 */
package com.veltanix.kxs.sxyd.mvp.cart.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.veltanix.kxs.sxyd.mvp.address.model.entity.AddressResolveBean;
import com.veltanix.kxs.sxyd.mvp.api.BaseResponse;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.CartManyBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.CartSingleBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.FormatsBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.GoodsPriceBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.SingleDetialBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.SingleInfo;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsFormatBean;

import io.reactivex.Observable;

import java.util.List;

public interface CartContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * The payload arrives as a plain Object, so the implementer must cast it to whichever
         * result it expects.
         */
        void load(Object data);

        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<List<CartSingleBean>>> singleList(String key, String token);

        /**
         * Uses a raw BaseResponse with no typed payload, so callers can read only the status.
         */
        Observable<BaseResponse> cartRemove(String key, String token, String cartId, String infoId);

        Observable<BaseResponse<SingleDetialBean>> singleEdit(String key, String token, String cartId, String infoId);

        Observable<BaseResponse<SingleInfo>> singleInfo(String key, String token, String cartId, String goodsId);

        /**
         * Sends recipient details along with goods, number, grade and format, all as Strings, so
         * numeric checks happen outside this interface.
         */
        Observable<BaseResponse> singleAdd(String key, String token, String goodsId, String number, String gradeId, String formatId, String consignee, String mobile, String province, String city, String district, String address);

        Observable<BaseResponse> changeNum(String key, String token, String cartId, String infoId, String type, String number);

        Observable<BaseResponse<List<CartManyBean>>> manyList(String key, String token);

        Observable<BaseResponse<FormatsBean>> getFormats(String key, String token, String goodsId);

        /**
         * Takes the same grade, format and number inputs as the add calls and returns a
         * GoodsPriceBean.
         */
        Observable<BaseResponse<GoodsPriceBean>> changePrice(String key, String token, String goodsId, String gradeId, String formatId, String number);

        Observable<BaseResponse<List<GoodsFormatBean>>> getOtherFormats(String key, String token, String goodsId, String formatId);

        Observable<BaseResponse> manyAdd(String key, String token, String goodsId, String number, String gradeId, String formatId);

        Observable<BaseResponse<AddressResolveBean>> addressResolve(String key, String token, String address);

        Observable<BaseResponse> addrAdd(String key, String token, String goodsId, String number, String gradeId, String formatId, String addressIds);

        /**
         * Repeats the recipient fields of singleAdd, addressed by the cart and info ids used in
         * singleEdit.
         */
        Observable<BaseResponse> saveEdit(String key, String token, String cartId, String infoId, String gradeId, String formatId, String number, String consignee, String mobile, String province, String city, String district, String address);

        Observable<BaseResponse> contractSign(String key, String token, String cartId, String docId, String addressId);
    }
}
