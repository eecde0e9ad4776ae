/*
 * Describes one goods line of an order together with its delivery details. It holds the contact,
 * an address with separate province, city and district names, the price, quantity, format text and
 * a shipping number. Fields are read and written directly with no checks.
 */
package com.veltanix.kxs.sxyd.mvp.order.model.entity;

import com.frame.library.commonadapter.QuickInterface;

public class OrderGoodsDetailBean implements QuickInterface {

    private int og_id;
    /**
     * order_id links this line to its order by value only; nothing here checks that the order
     * exists.
     */
    private int order_id;
    private String consignee;
    private String mobile;
    /**
     * address is stored apart from province_name, city_name and district_name, and no method joins
     * them, so callers build any full address themselves.
     */
    private String address;
    /**
     * goods_price is a string while goods_number is an int, so a line total needs parsing first;
     * for example, a price of "12.50" and a number of 3 give 37.50.
     */
    private String goods_price;
    private int goods_number;
    private String province_name;
    private String city_name;
    private String district_name;
    private String format_info;
    private String shipping_no;

    public int getOg_id() {
        return og_id;
    }

    public void setOg_id(int og_id) {
        this.og_id = og_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_number(int goods_number) {
        this.goods_number = goods_number;
    }

    public int getGoods_number() {
        return goods_number;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setFormat_info(String format_info) {
        this.format_info = format_info;
    }

    public String getFormat_info() {
        return format_info;
    }

    public String getShipping_no() {
        return shipping_no;
    }

    public void setShipping_no(String shipping_no) {
        this.shipping_no = shipping_no;
    }

    /**
     * Returns the constant 0, so every detail line reports the same type.
     */
    @Override
    public int getType() {
        return 0;
    }
}
