/*
 * Plain holder for one control entry: its id, finish time and text, message, description, two
 * image strings, a user string, and status and sort values. Accessors set and return fields
 * directly with no checks.
 */
package com.veltanix.kxs.sxyd.mvp.order.model.entity;

public class OrderContralBean {
    private int contral_id;
    private String finish_time;
    private String msg;
    private String des;
    /**
     * contral_img and des_img are kept as strings; nothing here loads or checks them.
     */
    private String contral_img;
    private String des_img;
    private String user_all;
    /**
     * status and sort are ints that read as 0 until set, and any ordering of entries by sort is
     * left to the caller.
     */
    private int status;
    private int sort;
    /**
     * finish_des is stored apart from finish_time, and neither is derived from the other.
     */
    private String finish_des;
    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setContral_id(int contral_id) {
        this.contral_id = contral_id;
    }

    public int getContral_id() {
        return contral_id;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setContral_img(String contral_img) {
        this.contral_img = contral_img;
    }

    public String getContral_img() {
        return contral_img;
    }

    public String getDes_img() {
        return des_img;
    }

    public void setDes_img(String des_img) {
        this.des_img = des_img;
    }

    public void setUser_all(String user_all) {
        this.user_all = user_all;
    }

    public String getUser_all() {
        return user_all;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public String getFinish_des() {
        return finish_des;
    }

    public void setFinish_des(String finish_des) {
        this.finish_des = finish_des;
    }
}
