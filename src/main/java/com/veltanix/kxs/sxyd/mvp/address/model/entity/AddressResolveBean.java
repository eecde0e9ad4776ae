/*
 * Carries the fields of a resolved address: consignee, mobile, street address, and province, city
 * and district each as a value plus a _name value. It mirrors AddressBean without id and checked.
 * There are no setters or constructor, so values can only be filled by reflection, for example by
 * Gson.
 */
package com.veltanix.kxs.sxyd.mvp.address.model.entity;

public class AddressResolveBean {
    private String consignee;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String province_name;
    private String city_name;
    private String district_name;
    private String address;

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
}
