/*
 * One category in HomeBean.goods_type_list: its id, its name and the goods listed under it. There
 * are no setters, so a goods_list absent from the data stays null, and getType is always 0.
 */
package com.veltanix.kxs.sxyd.mvp.main.model.entity;

import com.frame.library.commonadapter.QuickInterface;

import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsBean;

import java.util.List;

public class CategoryBean implements QuickInterface {
    private int type_id;
    private String type_name;
    private List<GoodsBean> goods_list;

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public List<GoodsBean> getGoods_list() {
        return goods_list;
    }

    @Override
    public int getType() {
        return 0;
    }
}
