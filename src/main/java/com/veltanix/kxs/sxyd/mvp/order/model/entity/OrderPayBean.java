/*
 * Gathers the payment data for one order. It holds an Order with its amounts and payment status,
 * the list of PayType choices offered, and the list of PayLog records of payments made. Order,
 * PayType and PayLog are non-static inner classes, so each one needs an enclosing OrderPayBean to
 * be built with new. All accessors set or return fields directly, and nothing here sums the logs
 * or checks them against the order amounts.
 */
package com.veltanix.kxs.sxyd.mvp.order.model.entity;

import com.frame.library.commonadapter.QuickInterface;

import java.util.List;

public class OrderPayBean {

    private Order order;
    /**
     * CreateOrderBean holds lists of this same PayType type, so any change to PayType affects both
     * classes.
     */
    private List<PayType> pay_list;
    /**
     * Null until set; getPay_logs returns the stored list itself, not a copy.
     */
    private List<PayLog> pay_logs;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public List<PayType> getPay_list() {
        return pay_list;
    }

    public void setPay_list(List<PayType> pay_list) {
        this.pay_list = pay_list;
    }

    public List<PayLog> getPay_logs() {
        return pay_logs;
    }

    public void setPay_logs(List<PayLog> pay_logs) {
        this.pay_logs = pay_logs;
    }

    public class Order {

        /**
         * Amounts are strings, and money_paid is stored as given rather than computed from
         * pay_logs.
         */
        private String goods_amount;
        private String order_amount;
        private int is_advance;
        /**
         * advance_rate is an int and is not applied to order_amount here; first_amount and
         * last_amount, for example "300.00" and "700.00", are held as given and not derived.
         */
        private int advance_rate;
        /**
         * pay_status is an unchecked int that reads as 0 until set.
         */
        private int pay_status;
        private String money_paid;
        private String first_amount;
        private String last_amount;
        private int order_id;

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setGoods_amount(String goods_amount) {
            this.goods_amount = goods_amount;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getOrder_amount() {
            return order_amount;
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

        public void setMoney_paid(String money_paid) {
            this.money_paid = money_paid;
        }

        public String getMoney_paid() {
            return money_paid;
        }

        public void setFirst_amount(String first_amount) {
            this.first_amount = first_amount;
        }

        public String getFirst_amount() {
            return first_amount;
        }

        public void setLast_amount(String last_amount) {
            this.last_amount = last_amount;
        }

        public String getLast_amount() {
            return last_amount;
        }
    }

    public class PayType implements QuickInterface {

        /**
         * id is an int and code is a string, and nothing checks that either is unique within
         * pay_list.
         */
        private int id;
        private String code;
        private String name;


        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        /**
         * PayType is the only inner class here that implements QuickInterface, and it returns a
         * fixed 0 for every payment type.
         */
        @Override
        public int getType() {
            return 0;
        }
    }

    /**
     * One payment record: is_paid is an int flag, while pay_amount and pay_time are strings left
     * unparsed.
     */
    public class PayLog {

        private String pay_amount;
        private int is_paid;
        private String pay_type;
        /**
         * pay_cert and user_all are opaque strings kept as given.
         */
        private String pay_cert;
        private String user_all;
        private String pay_time;

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setIs_paid(int is_paid) {
            this.is_paid = is_paid;
        }

        public int getIs_paid() {
            return is_paid;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_cert(String pay_cert) {
            this.pay_cert = pay_cert;
        }

        public String getPay_cert() {
            return pay_cert;
        }

        public void setUser_all(String user_all) {
            this.user_all = user_all;
        }

        public String getUser_all() {
            return user_all;
        }

        /**
         * pay_time is stored as the given string, and any date handling is left to the caller.
         */
        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getPay_time() {
            return pay_time;
        }
    }
}
