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
         * Gives the presenter an Activity to work with; it should only be used while the view is
         * attached, since the view may be destroyed before a request returns.
         */
        Activity getActivity();
        /**
         * Receives the result of a single request as an untyped Object, so implementations must
         * check or cast it according to which Model call produced it.
         */
        void load(Object o);
        /**
         * Receives list results, such as paged goods or comments, also as an untyped Object; one
         * view can handle several list calls, so it has to tell them apart by their runtime type.
         */
        void loadList(Object ob);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        //获取商品列表
        Observable<BaseResponse<ListBean<GoodsBean>>> getGoodsList(String userId, String token, String type, GoodsListArgs args, String pageNum, String pageSize);

        //获取商品标签接口
        Observable<BaseResponse<List<TagBean>>> getTagList(String userId, String token);

        //获取商品产地
        Observable<BaseResponse<List<County>>> getDefaultPlace(String userId, String token);

        //获取vip商品列表信息
        Observable<BaseResponse<ListBean<GoodsBean>>> getVipGoodsList(String userId, String token, String categoryId, String isHot, String isSupplier, String optional, String pageNum, String pageSize);

        //获取用户认证信息
        Observable<BaseResponse<AuthBean>> getAuthentication(String userId, String token);

        //商品申请加入VIP商品
        Observable<BaseResponse> applyVipGoods(String userId, String token, String isMainGoods, String isFlashSale, String goodsId, String startTime);

        //商品种类列表
        Observable<BaseResponse<List<OneLevelBean>>> getGoodsCategory(String userId, String token);

        //商品详情
        Observable<BaseResponse<ProductInfo>> getGoodsDetail(String userId, String token, String id, String isSupplier);

        //获取商品规格信息
        Observable<BaseResponse<FormatsBean>> getFormats(String userId, String token, String id);

        //测款申请
        Observable<BaseResponse<SampleApplyInfo>> applySample(String userId, String token,
                                                              String companyName,
                                                              String contacts,
                                                              String currentVolume,
                                                              String predVolume,
                                                              String priceId,
                                                              String priceNum,
                                                              String guidePrice,
                                                              String phone,
                                                              String goodsId,
                                                              String wholePrice);

        //申请翻单
        Observable<BaseResponse> addMany(String userId, String token,
                                         String  amount,
                                         String  contact,
                                         String  goodsId,
                                         String  num);
        //获取商品地区
        Observable<BaseResponse<List<Country>>> getRegionList(String userId, String token, String level);

        //修改批发价格
        Observable<BaseResponse<GoodsPriceBean>> changePrice(String userId, String token, String goodsId, String pid, String regionCode, String shareRebate);

        //ID搜索商品跳转
        Observable<BaseResponse<SingleInfo>> singleInfo(String userId, String token, String goodsId, String wareCode);

        //商品评价列表
        Observable<BaseResponse<ListBean<BuyPjInfo>>> getGoodsComment(String userId, String token, String pageNum, String pageSize, String goodsId);


        //测款记录
        Observable<BaseResponse<SampleInfo>> lookSample(String userId, String token, String testId);

        //我的收藏
        Observable<BaseResponse<ListBean<GoodsBean>>> myCollect( String userId, String token,String pageNum, String pageSize);

        //商品收藏
        Observable<BaseResponse> collectOrCancel( String userId, String token,String goodsId);
    }
}
