/*
 * Holds one text entry and its update time as plain strings; it has the same two fields and
 * accessors as LogisticBean.
 */
package com.veltanix.kxs.sxyd.mvp.order.model.entity;

public class ShippingBean {
    private String update_time;
    private String content;

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
