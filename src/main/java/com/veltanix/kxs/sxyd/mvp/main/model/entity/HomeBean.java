/*
 * Home-page payload grouping four lists: navigation items, ads, a flat goods list and goods
 * grouped by category. Fields have no setters, so any list absent from the data stays null.
 */
package com.veltanix.kxs.sxyd.mvp.main.model.entity;

import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsBean;

import java.util.List;

public class HomeBean {
    private List<FunctionBean> nav_list;
    private List<AdBean> ad_list;
    private List<GoodsBean> one_goods_list;
    private List<CategoryBean> goods_type_list;

    public List<FunctionBean> getNav_list() {
        return nav_list;
    }

    public List<AdBean> getAd_list() {
        return ad_list;
    }

    public List<GoodsBean> getOne_goods_list() {
        return one_goods_list;
    }

    public List<CategoryBean> getGoods_type_list() {
        return goods_type_list;
    }

    /**
     * Carries only a display name given at construction; nothing in HomeBean refers to it.
     */
    public static class MoudleTypeBean {
        private String typeName;

        public MoudleTypeBean(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
