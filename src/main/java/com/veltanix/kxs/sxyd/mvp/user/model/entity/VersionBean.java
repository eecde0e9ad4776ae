/*
 * Holds two sets of version details as plain strings, each set being an android value, a version
 * code and a version name. The getters and setters copy values straight through, with no checks or
 * conversion.
 */
package com.veltanix.kxs.sxyd.mvp.user.model.entity;

public class VersionBean {
    private String android;
    /**
     * The code is kept as a String, so any numeric comparison must parse it first. Unset fields
     * stay null.
     */
    private String versionCode;
    private String versionName;
    private String android2;
    private String versionCode2;
    private String versionName2;

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getAndroid2() {
        return android2;
    }

    public void setAndroid2(String android2) {
        this.android2 = android2;
    }

    public String getVersionCode2() {
        return versionCode2;
    }

    public void setVersionCode2(String versionCode2) {
        this.versionCode2 = versionCode2;
    }

    public String getVersionName2() {
        return versionName2;
    }

    public void setVersionName2(String versionName2) {
        this.versionName2 = versionName2;
    }
}
