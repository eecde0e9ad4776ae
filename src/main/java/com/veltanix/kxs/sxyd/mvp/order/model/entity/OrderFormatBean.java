/*
 * Carries one order format line with its counts and consignee contact and address fields, readable
 * only through getters. Serializable lets it be written to an object stream, and QuickInterface
 * lets it serve as an item for the common adapter library.
 */
package com.veltanix.kxs.sxyd.mvp.order.model.entity;

import com.frame.library.commonadapter.QuickInterface;

import java.io.Serializable;

public class OrderFormatBean implements QuickInterface, Serializable {
    private int info_id;
    private String format_info;
    private int number;
    private int goods_number;
    private String consignee;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String address;

    public int getInfo_id() {
        return info_id;
    }

    public String getFormat_info() {
        return format_info;
    }

    public int getNumber() {
        return number;
    }

    public int getGoods_number() {
        return goods_number;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Always returns 0, so every instance reports the same item type to whatever reads getType.
     */
    @Override
    public int getType() {
        return 0;
    }
}
