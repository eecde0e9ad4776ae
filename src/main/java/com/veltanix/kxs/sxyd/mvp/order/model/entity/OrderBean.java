/*
 * Flat record that describes one order as a list item. It holds ids, the goods name, image and
 * place, serial numbers, amounts, and several int status and flag fields. Each field has a getter
 * and setter that read or write it directly, with no validation or conversion.
 */
package com.veltanix.kxs.sxyd.mvp.order.model.entity;

import com.frame.library.commonadapter.QuickInterface;

public class OrderBean implements QuickInterface {
    /**
     * Numeric ids default to 0 when never set, so 0 is the only sign that a value is absent.
     */
    private int order_id;
    private int goods_id;
    private String goods_img;
    private String goods_name;
    private String goods_place;
    private String order_sn;
    private String contract_sn;
    /**
     * This amount, like first_amount and last_amount, is a string, so callers must parse it before
     * any arithmetic or comparison.
     */
    private String goods_amount;
    /**
     * is_advance, order_status and pay_status are plain ints whose codes are not checked here, and
     * an unset field reads as 0.
     */
    private int is_advance;
    private int order_status;
    private int pay_status;
    /**
     * contral_time and contral_msg keep this spelling, and their accessors mirror it as
     * getContral_time and getContral_msg.
     */
    private String contral_time;
    private String contral_msg;
    /**
     * is_after and after_sn are separate fields, and nothing here keeps them consistent with each
     * other.
     */
    private int is_after;
    private String after_sn;
    private String first_amount;
    private String last_amount;
    private int comment_status;
    /**
     * order_count is copied in and out as given; no method here derives it from other fields.
     */
    private int order_count;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_place() {
        return goods_place;
    }

    public void setGoods_place(String goods_place) {
        this.goods_place = goods_place;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public void setContract_sn(String contract_sn) {
        this.contract_sn = contract_sn;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public int getIs_advance() {
        return is_advance;
    }

    public void setIs_advance(int is_advance) {
        this.is_advance = is_advance;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getContral_time() {
        return contral_time;
    }

    public void setContral_time(String contral_time) {
        this.contral_time = contral_time;
    }

    public String getContral_msg() {
        return contral_msg;
    }

    public void setContral_msg(String contral_msg) {
        this.contral_msg = contral_msg;
    }

    public int getIs_after() {
        return is_after;
    }

    public void setIs_after(int is_after) {
        this.is_after = is_after;
    }

    public String getAfter_sn() {
        return after_sn;
    }

    public void setAfter_sn(String after_sn) {
        this.after_sn = after_sn;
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

    public int getComment_status() {
        return comment_status;
    }

    public void setComment_status(int comment_status) {
        this.comment_status = comment_status;
    }

    public int getOrder_count() {
        return order_count;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    /**
     * Returns 0 for every instance, so all orders report the same type to QuickInterface callers.
     */
    @Override
    public int getType() {
        return 0;
    }
}
