/*
 * Serializable holder that groups one order, its list of format entries and the payment types
 * offered. Each field has a getter and setter that store or return the reference as is.
 */
package com.veltanix.kxs.sxyd.mvp.order.model.entity;

import java.io.Serializable;
import java.util.List;

public class CreateOrderBean implements Serializable {
    private List<OrderFormatBean> formats;
    private OrderBean order;
    /**
     * Elements are OrderPayBean.PayType, an inner class, so each one is tied to an enclosing
     * OrderPayBean instance.
     */
    private List<OrderPayBean.PayType> pay_list;

    public List<OrderFormatBean> getFormats() {
        return formats;
    }

    public void setFormats(List<OrderFormatBean> formats) {
        this.formats = formats;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public List<OrderPayBean.PayType> getPay_list() {
        return pay_list;
    }

    public void setPay_list(List<OrderPayBean.PayType> pay_list) {
        this.pay_list = pay_list;
    }
}
