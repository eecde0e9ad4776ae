/*
 * Holds one after-sale entry: its add time, its text, a list of image strings and a reply. It
 * exposes only getters and has no setters.
 */
package com.veltanix.kxs.sxyd.mvp.order.model.entity;

import java.util.List;

public class AfterSaleBean {
    private String add_time;
    private String content;
    private List<String> images;
    private String reply;

    public String getAdd_time() {
        return add_time;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }

    public String getReply() {
        return reply;
    }
}
