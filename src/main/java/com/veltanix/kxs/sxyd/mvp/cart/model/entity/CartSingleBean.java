/*
 * Holds the data of one cart entry: goods name and image, cart and goods ids, sale state, count,
 * and three amounts. Each field has a plain getter and setter with no checks. Amounts are kept as
 * strings, so callers must do any formatting or arithmetic. It implements QuickInterface with a
 * fixed type and is Serializable, so an instance can be written out whole.
 */
package com.veltanix.kxs.sxyd.mvp.cart.model.entity;

import com.frame.library.commonadapter.QuickInterface;

import java.io.Serializable;

public class CartSingleBean implements QuickInterface, Serializable {

    private String goods_name;
    private String goods_img;
    /**
     * cart_id and goods_id read as 0 until set, and their setters accept any int, including
     * negative values.
     */
    private int cart_id;
    private int is_on_sale;  // 1 上架 0 下架
    private int goods_id;
    private int is_advance;
    private int advance_rate;
    /**
     * goods_amount, first_amount and last_amount are strings that stay null until set, so callers
     * must check them before parsing.
     */
    private String goods_amount;
    private int cart_count;
    private String first_amount;
    private String last_amount;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getIs_advance() {
        return is_advance;
    }

    public void setIs_advance(int is_advance) {
        this.is_advance = is_advance;
    }

    public int getAdvance_rate() {
        return advance_rate;
    }

    public void setAdvance_rate(int advance_rate) {
        this.advance_rate = advance_rate;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public int getCart_count() {
        return cart_count;
    }

    public void setCart_count(int cart_count) {
        this.cart_count = cart_count;
    }

    public String getFirst_amount() {
        return first_amount;
    }

    public void setFirst_amount(String first_amount) {
        this.first_amount = first_amount;
    }

    public String getLast_amount() {
        return last_amount;
    }

    public void setLast_amount(String last_amount) {
        this.last_amount = last_amount;
    }

    public int getIs_on_sale() {
        return is_on_sale;
    }

    public void setIs_on_sale(int is_on_sale) {
        this.is_on_sale = is_on_sale;
    }

    @Override
    public int getType() {
        return 0;
    }
}
