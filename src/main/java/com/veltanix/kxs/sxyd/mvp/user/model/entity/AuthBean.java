/*
 * Holds a user's authentication record: registration status and message, level and person type,
 * identity and contact fields, company details with region codes and names, category and area
 * strings, and the chosen agent. Most fields are read-only. level, type_person, company_file,
 * category3 and areas2 also have setters, so a screen can change those values before reading them
 * back. Unset ints stay 0 and unset strings stay null.
 */
package com.veltanix.kxs.sxyd.mvp.user.model.entity;

public class AuthBean {
    private int status_register;
    private String msg;
    private int level;
    private int type_person;
    private String name;
    private String user_name;
    private String img;
    private String idcard;
    private String mobile;
    private String company;
    private String company_code;
    private String company_file;
    /**
     * Numeric region codes. The matching display names live separately in the *_name fields below,
     * and nothing in this class keeps the two in step.
     */
    private int company_province;
    private int company_city;
    private int company_area;
    private String company_province_name;
    private String company_city_name;
    private String company_area_name;
    private String company_address;
    /**
     * Kept as plain strings; UserPresenter.setAuthentication and waitAuthentication accept
     * category3 and areas2 as String arguments too.
     */
    private String category3;
    private String areas2;
    private int agent_id;
    private String agent_name;

    public int getStatus_register() {
        return status_register;
    }

    public String getMsg() {
        return msg;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Changes only this object; nothing reaches the server until a presenter call submits the
     * values.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public int getType_person() {
        return type_person;
    }

    public void setType_person(int type_person) {
        this.type_person = type_person;
    }

    public String getName() {
        return name;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getImg() {
        return img;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCompany() {
        return company;
    }

    public String getCompany_code() {
        return company_code;
    }

    public String getCompany_file() {
        return company_file;
    }

    /**
     * Lets a screen store a file value, for example one returned from an upload, before
     * submitting.
     */
    public void setCompany_file(String company_file) {
        this.company_file = company_file;
    }

    public int getCompany_province() {
        return company_province;
    }

    public int getCompany_city() {
        return company_city;
    }

    public int getCompany_area() {
        return company_area;
    }

    public String getCompany_province_name() {
        return company_province_name;
    }

    public String getCompany_city_name() {
        return company_city_name;
    }

    public String getCompany_area_name() {
        return company_area_name;
    }

    public String getCompany_address() {
        return company_address;
    }

    public String getCategory3() {
        return category3;
    }

    public void setCategory3(String category3) {
        this.category3 = category3;
    }

    public String getAreas2() {
        return areas2;
    }

    public void setAreas2(String areas2) {
        this.areas2 = areas2;
    }

    public int getAgent_id() {
        return agent_id;
    }

    public String getAgent_name() {
        return agent_name;
    }
}
