/*
 * Defines the goods feature's MVP contract: a View that receives results and a Model whose calls
 * each return an RxJava Observable wrapping a BaseResponse. Every Model method takes a key and a
 * token as its first two arguments. Every other argument is a String too, including numeric values
 * such as page, limit, number and goodsId, so callers must turn numbers into text. Paged queries
 * (goods lists, VIP goods, comments, collects) return a ListBean. The calls applyVipGoods, addMany
 * and collectOrCancel return a raw BaseResponse with no typed payload.
 */
package com.veltanix.kxs.sxyd.mvp.goods.contract;

import android.app.Activity;

import com.frame.library.addresspicker.address.County;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.veltanix.kxs.sxyd.mvp.api.BaseResponse;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.FormatsBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.GoodsPriceBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.SingleInfo;
import com.veltanix.kxs.sxyd.mvp.common.entity.ListBean;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.BuyPjInfo;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsBean;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsListArgs;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.ProductInfo;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.SampleApplyInfo;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.SampleInfo;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.TagBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.AuthBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.Country;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.OneLevelBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * 展示 {@link IModel} 和 {@link IView} 的契约类
 * <p>
 * ================================================
 */
public interface GoodsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Lets code that holds only this interface reach an Android Activity, for example to get a
         * Context. Because any implementer must supply one, a fragment that implements View has to
         * return some Activity from here.
         */
        Activity getActivity();
        /**
         * Receives paged list results, such as goods, comments or collects, as an untyped Object, so
         * implementations must cast it according to which Model call produced it.
         */
        void load(Object o);
        /**
         * Receives the result of singleInfo, also as an untyped Object.
         */
        void loadList(Object ob);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        //获取商品列表
        Observable<BaseResponse<ListBean<GoodsBean>>> getGoodsList(String key, String token, String selectType, GoodsListArgs args, String page, String limit);

        //获取商品标签接口
        Observable<BaseResponse<List<TagBean>>> getTagList(String key, String token);

        //默认交货地
        Observable<BaseResponse<List<County>>> getDefaultPlace(String key, String token);

        //获取vip商品列表信息
        Observable<BaseResponse<ListBean<GoodsBean>>> getVipGoodsList(String key, String token, String keyword, String typeId, String cityId, String isTaste, String page, String limit);

        //获取用户认证信息
        Observable<BaseResponse<AuthBean>> getAuthentication(String key, String token);

        //会员商品意向申请
        Observable<BaseResponse> applyVipGoods(String key, String token, String goodsId, String content, String regionIdList, String byType);

        //商品种类列表
        Observable<BaseResponse<List<OneLevelBean>>> getGoodsCategory(String key, String token);

        //商品详情
        Observable<BaseResponse<ProductInfo>> getGoodsDetail(String key, String token, String goodsId, String selectType);

        //获取商品规格信息
        Observable<BaseResponse<FormatsBean>> getFormats(String key, String token, String goodsId);

        //申请样品
        Observable<BaseResponse<SampleApplyInfo>> applySample(String key, String token,
                                                              String goodsId,
                                                              String channel,
                                                              String saleNum,
                                                              String contact,
                                                              String mobile,
                                                              String province,
                                                              String city,
                                                              String district,
                                                              String address,
                                                              String intro);

        //批量加入购物车
        Observable<BaseResponse> addMany(String key, String token,
                                         String  goodsId,
                                         String  number,
                                         String  gradeId,
                                         String  formatId);
        //获取商品地区
        Observable<BaseResponse<List<Country>>> getRegionList(String key, String token, String regionType);

        //等级、规格对应价格
        Observable<BaseResponse<GoodsPriceBean>> changePrice(String key, String token, String goodsId, String gradeId, String formatId, String number);

        //单仓收货信息
        Observable<BaseResponse<SingleInfo>> singleInfo(String key, String token, String cartId, String goodsId);

        //商品评价列表
        Observable<BaseResponse<ListBean<BuyPjInfo>>> getGoodsComment(String key, String token, String goodsId, String page, String limit);


        //样品说明
        Observable<BaseResponse<SampleInfo>> lookSample(String key, String token, String goodsId);

        //我的收藏
        Observable<BaseResponse<ListBean<GoodsBean>>> myCollect( String key, String token,String page, String limit);

        //商品收藏
        Observable<BaseResponse> collectOrCancel( String key, String token,String goodsId);
    }
}
