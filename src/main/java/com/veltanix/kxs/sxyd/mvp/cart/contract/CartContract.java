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
        //打开关闭加载条
        void load(Object message);

        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<List<CartSingleBean>>> singleList(String userId, String token);

        Observable<BaseResponse> cartRemove(String userId, String token, String id, String type);

        Observable<BaseResponse<SingleDetialBean>> singleEdit(String userId, String token, String goodsId, String cartId);

        Observable<BaseResponse<SingleInfo>> singleInfo(String userId, String token, String goodsId, String cartId);

        Observable<BaseResponse> singleAdd(String userId, String token, String goodsId, String formatId, String num, String money, String choiceId, String province, String city, String county, String address, String cartId);

        Observable<BaseResponse> changeNum(String userId, String token, String goodsId, String cartId, String type, String num);

        Observable<BaseResponse<List<CartManyBean>>> manyList(String userId, String token);

        Observable<BaseResponse<FormatsBean>> getFormats(String userId, String token, String goodsId);

        Observable<BaseResponse<GoodsPriceBean>> changePrice(String userId, String token, String goodsId, String cartId, String num, String formateId);

        Observable<BaseResponse<List<GoodsFormatBean>>> getOtherFormats(String userId, String token, String goodsId, String orgFormateId);

        Observable<BaseResponse> manyAdd(String userId, String token, String goodsId, String cartId, String num, String formateId);

        Observable<BaseResponse<AddressResolveBean>> addressResolve(String userId, String token, String address);

        Observable<BaseResponse> addrAdd(String userId, String token, String name, String mobile, String province, String city, String address);

        Observable<BaseResponse> saveEdit(String userId, String token, String id, String provinceId, String cityId, String countyId, String addressId, String name, String mobile, String address, String type, String goodsId, String cartId);

        Observable<BaseResponse> contractSign(String userId, String token, String contractId, String path, String ip);
    }
}
