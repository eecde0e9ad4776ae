/*
 * A navigation item in HomeBean.nav_list. The constructor sets only the title, leaving img_url
 * null and the link type and id at 0; the other fields have no setters, and getType returns 0.
 */
package com.veltanix.kxs.sxyd.mvp.main.model.entity;

import com.frame.library.commonadapter.QuickInterface;

public class FunctionBean implements QuickInterface {
    private String title;
    private String img_url;
    private int link_type;
    private int link_id;

    public FunctionBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getLink_type() {
        return link_type;
    }

    public int getLink_id() {
        return link_id;
    }

    @Override
    public int getType() {
        return 0;
    }
}
