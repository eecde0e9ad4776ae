/*
 * Groups one goods object with two lists of format entries, grade and format, which share the
 * GoodsFormatBean type. All three fields are null until their setters run. The getters return the
 * stored lists themselves, so changes made through them reach this object.
 */
package com.veltanix.kxs.sxyd.mvp.cart.model.entity;

import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsBean;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsFormatBean;

import java.util.List;

/**
 * Describe 商品规格以及相关信息
 */
public class FormatsBean {

    private GoodsBean goods;
    private List<GoodsFormatBean> grade;
    private List<GoodsFormatBean> format;


    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public List<GoodsFormatBean> getGrade() {
        return grade;
    }

    public void setGrade(List<GoodsFormatBean> grade) {
        this.grade = grade;
    }

    public List<GoodsFormatBean> getFormat() {
        return format;
    }

    public void setFormat(List<GoodsFormatBean> format) {
        this.format = format;
    }


}
