/*
 * Declares the two roles for the main screens. The View exposes its hosting Activity and a single
 * load callback, plus request codes and the string keys that name home sections. The Model lists
 * the network calls, and each returns an RxJava Observable of a BaseResponse wrapper. Every Model
 * call takes a key, and most also take a token.
 */
package com.veltanix.kxs.sxyd.mvp.main.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.veltanix.kxs.sxyd.mvp.api.BaseResponse;
import com.veltanix.kxs.sxyd.mvp.common.entity.ListBean;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.AdPageBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.BannerBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.HomeBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.MessageBean;

import io.reactivex.Observable;

import java.util.List;

public interface MainContract {

    //view
    interface View extends IView {
        //扫描
        int INTENT_SCAN = 1;
        //选择城市
        int INTENT_CITY = 7;

        //配置信息
        String TYPE_HOME_BANNER = "bannner";
        /**
         * These section keys are matched as strings, so a value must match exactly, including
         * case, to select a section; together with TYPE_HOME_BANNER there are six distinct section
         * keys.
         */
        String TYPE_HOME_AD = "ad";
        String TYPE_HOME_ONE = "oneGoods";
        String TYPE_HOME_NEW = "new";
        String TYPE_HOME_FUNCTION = "function";
        String TYPE_HOME_CATEGORY = "category";

        /**
         * Gives code that holds only this View interface access to the hosting Activity.
         */
        Activity getActivity();

        /**
         * Accepts any Object, so an implementer has to check the runtime type before casting;
         * nothing in the signature limits what a caller passes.
         */
        void load(Object dataBean);
    }

    //model
    interface Model extends IModel {
        /**
         * 获取轮播图
         */
        Observable<BaseResponse<List<BannerBean>>> getBannerList(String key, String token);

        /**
         * 获取首页信息
         */
        Observable<BaseResponse<HomeBean>> homeIndex(String key);

        /**
         * 获取最新商品列表
         */
        Observable<BaseResponse<ListBean<GoodsBean>>> newestGoodsList(String key, String token,
                                                                      String page, String limit);

        /**
         * 消息统计
         */
        Observable<BaseResponse> msgCount(String key, String token);

        /**
         * 删除消息
         */
        Observable<BaseResponse> deleteMsg(String key, String token, String id);

        /**
         * 消息列表
         */
        Observable<BaseResponse<ListBean<MessageBean>>> msgList(String key, String token, String page);

        /**
         * 文章信息
         */
        Observable<BaseResponse<MessageBean>> articleInfo(String key, String token, String id);

        /**
         * 获取广告
         */
        Observable<BaseResponse<AdPageBean>> getAdImage(String key);
    }
}
