/*
 * Holds the detail view of one order: a single Info with the header data and a list of Goods
 * entries, each with a quantity and format text. Both Goods and Info are non-static inner classes,
 * so creating either with new needs an enclosing OrderInfoBean instance. The outer getters and
 * setters pass the list and the Info reference straight through, with no copying or null checks.
 */
package com.veltanix.kxs.sxyd.mvp.order.model.entity;

import com.frame.library.commonadapter.QuickInterface;

import java.util.List;

public class OrderInfoBean {
    /**
     * Null until set; getGoods returns the same list object that was stored, so changes made
     * through it are visible here.
     */
    private List<Goods> goods;
    /**
     * Named order but typed as the inner Info class; its accessors are getOrder and setOrder.
     */
    private Info order;


    public Info getOrder() {
        return order;
    }

    public void setOrder(Info order) {
        this.order = order;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    /**
     * Each instance holds a hidden reference to its enclosing OrderInfoBean, so building one by
     * hand takes the form outer.new Goods().
     */
    public class Goods implements QuickInterface {
        /**
         * goods_number reads as 0 until set, and nothing ties it to Info.total_number.
         */
        private int goods_number;
        private String format_info;

        public void setGoods_number(int goods_number) {
            this.goods_number = goods_number;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public void setFormat_info(String format_info) {
            this.format_info = format_info;
        }

        public String getFormat_info() {
            return format_info;
        }

        /**
         * Always returns 0, so every Goods item reports the same type.
         */
        @Override
        public int getType() {
            return 0;
        }
    }

    /**
     * Header fields for the order; unlike Goods, this class does not implement QuickInterface and
     * has no getType.
     */
    public class Info {
        private int order_id;
        private String order_sn;
        private String contract_sn;
        private String goods_name;
        private String goods_img;
        private String goods_place;
        private String goods_unit;
        private int goods_id;
        /**
         * goods_amount, first_amount and last_amount are strings, so values such as "100.00" and
         * "30.00" must be converted before they are added or compared.
         */
        private String goods_amount;
        /**
         * total_number is stored as given and is not computed from the quantities in the goods
         * list.
         */
        private int total_number;
        private int is_after;
        private int is_advance;
        /**
         * advance_rate is an int, so it cannot hold a fractional rate, and nothing here applies it
         * to goods_amount.
         */
        private int advance_rate;
        /**
         * from_type, order_type, order_status and pay_status are unchecked int codes that read as
         * 0 until set.
         */
        private int from_type;
        private int order_type;
        private int order_status;
        private int pay_status;
        /**
         * create_time is kept as a string and is not parsed into a date.
         */
        private String create_time;
        private String user_all;
        private String after_sn;
        /**
         * shipping_user and shipping_mobile are separate from consignee and mobile, and each pair
         * has its own accessors.
         */
        private String shipping_user;
        private String shipping_mobile;
        /**
         * These delivery fields use the same names as those in OrderGoodsDetailBean, but the two
         * classes share no type.
         */
        private String consignee;
        private String mobile;
        private String address;
        /**
         * province_name, city_name and district_name are stored apart from address, and nothing
         * joins them.
         */
        private String province_name;
        private String city_name;
        private String district_name;
        private String first_amount;
        private String last_amount;

        /**
         * order_id is an int copy of the id; the outer class keeps no id of its own.
         */
        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setContract_sn(String contract_sn) {
            this.contract_sn = contract_sn;
        }

        public String getContract_sn() {
            return contract_sn;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_place(String goods_place) {
            this.goods_place = goods_place;
        }

        public String getGoods_place() {
            return goods_place;
        }

        public void setGoods_unit(String goods_unit) {
            this.goods_unit = goods_unit;
        }

        public String getGoods_unit() {
            return goods_unit;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_amount(String goods_amount) {
            this.goods_amount = goods_amount;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public void setTotal_number(int total_number) {
            this.total_number = total_number;
        }

        public int getTotal_number() {
            return total_number;
        }

        public void setIs_after(int is_after) {
            this.is_after = is_after;
        }

        public int getIs_after() {
            return is_after;
        }

        public void setIs_advance(int is_advance) {
            this.is_advance = is_advance;
        }

        public int getIs_advance() {
            return is_advance;
        }

        public void setAdvance_rate(int advance_rate) {
            this.advance_rate = advance_rate;
        }

        public int getAdvance_rate() {
            return advance_rate;
        }

        public void setFrom_type(int from_type) {
            this.from_type = from_type;
        }

        public int getFrom_type() {
            return from_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setUser_all(String user_all) {
            this.user_all = user_all;
        }

        public String getUser_all() {
            return user_all;
        }

        public void setAfter_sn(String after_sn) {
            this.after_sn = after_sn;
        }

        public String getAfter_sn() {
            return after_sn;
        }

        public void setShipping_user(String shipping_user) {
            this.shipping_user = shipping_user;
        }

        public String getShipping_user() {
            return shipping_user;
        }

        public void setShipping_mobile(String shipping_mobile) {
            this.shipping_mobile = shipping_mobile;
        }

        public String getShipping_mobile() {
            return shipping_mobile;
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

        public void setFirst_amount(String first_amount) {
            this.first_amount = first_amount;
        }

        public String getFirst_amount() {
            return first_amount;
        }

        /**
         * last_amount is set as given, and no method here checks it against goods_amount or
         * first_amount.
         */
        public void setLast_amount(String last_amount) {
            this.last_amount = last_amount;
        }

        public String getLast_amount() {
            return last_amount;
        }
    }
}
