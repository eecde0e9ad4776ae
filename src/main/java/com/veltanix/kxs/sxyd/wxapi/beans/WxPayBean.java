package com.veltanix.kxs.sxyd.wxapi.beans;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat pay parameters the server signs for an order, as PayUtils.wxPay puts them in a PayReq.
 */
public class WxPayBean {
    /**
     * Field names match the server's JSON keys for Gson. Renaming one leaves it null after
     * parsing.
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * package is a Java keyword, so the JSON key "package" is mapped to this field explicitly.
     */
    @SerializedName("package")
    private String packageValue;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
