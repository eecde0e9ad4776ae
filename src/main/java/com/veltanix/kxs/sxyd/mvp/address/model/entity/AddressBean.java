/*
 * Holds one address with an int id, consignee, mobile and street address. Province, city and
 * district each appear as a value plus a _name value. checked is the only field with a setter and
 * starts false. getType always returns 0, so a QuickInterface adapter sees every address as the
 * same item type.
 */
package com.veltanix.kxs.sxyd.mvp.address.model.entity;

import com.frame.library.commonadapter.QuickInterface;

public class AddressBean implements QuickInterface {
    private int id;
    private String consignee;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String province_name;
    private String city_name;
    private String district_name;
    private String address;
    private boolean checked;

    public int getId() {
        return id;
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int getType() {
        return 0;
    }
}
