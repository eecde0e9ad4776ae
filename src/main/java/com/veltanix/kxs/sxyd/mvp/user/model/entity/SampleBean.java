/*
 * Read-only record of a sample request for lists and detail views. It holds the goods and user,
 * creation time, channel and sale quantity, contact person and phone, a province, city and
 * district address, intro text, shipping info and a status text. Every field except id is a
 * String, so values such as sale_num are shown exactly as given. getType returns 0, so all samples
 * share one list item type.
 */
package com.veltanix.kxs.sxyd.mvp.user.model.entity;

import com.frame.library.commonadapter.QuickInterface;

public class SampleBean implements QuickInterface {
    private int id;
    private String goods_name;
    private String user_all;
    private String create_time;
    private String channel;
    private String sale_num;
    private String contact;
    private String mobile;
    /**
     * Address parts are stored separately; joining them for display is up to the caller.
     */
    private String province_name;
    private String city_name;
    private String district_name;
    private String address;
    private String intro;
    private String shipping_info;
    /**
     * Holds ready-made status text; this class keeps no numeric status code.
     */
    private String status_text;

    public int getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getUser_all() {
        return user_all;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getChannel() {
        return channel;
    }

    public String getSale_num() {
        return sale_num;
    }

    public String getContact() {
        return contact;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getAddress() {
        return address;
    }

    public String getIntro() {
        return intro;
    }

    public String getShipping_info() {
        return shipping_info;
    }

    public String getStatus_text() {
        return status_text;
    }

    @Override
    public int getType() {
        return 0;
    }
}
