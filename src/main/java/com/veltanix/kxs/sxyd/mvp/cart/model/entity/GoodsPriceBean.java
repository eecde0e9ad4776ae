/*
 * Carries two float values, goods_price and goods_amount, through plain getters and setters. Both
 * read as 0 until a setter has run.
 */
package com.veltanix.kxs.sxyd.mvp.cart.model.entity;

/**
 * Describe  商品信息
 */
public class GoodsPriceBean {
    private float goods_price;    // 参考价格 ，给单个商品数量
    private float goods_amount;

    public float getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(float goods_price) {
        this.goods_price = goods_price;
    }

    public float getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(float goods_amount) {
        this.goods_amount = goods_amount;
    }
}
