/*
 * Extends WxPayBean with one string field, alipay_param, so a single object carries both sets of
 * payment fields.
 */
package com.veltanix.kxs.sxyd.mvp.order.model.entity;

import com.veltanix.kxs.sxyd.wxapi.beans.WxPayBean;

public class PayBean extends WxPayBean {

    private String alipay_param;

    public String getAlipay_param() {
        return alipay_param;
    }

    public void setAlipay_param(String alipay_param) {
        this.alipay_param = alipay_param;
    }
}
