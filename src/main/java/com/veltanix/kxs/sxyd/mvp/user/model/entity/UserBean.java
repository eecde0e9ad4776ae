/*
 * Login result: user id, user name, token, level, vip and registration status. UserPresenter.login
 * saves token, user_all, level and status_register to preferences and turns the last two into
 * strings.
 */
package com.veltanix.kxs.sxyd.mvp.user.model.entity;

public class UserBean {
    private int user_id;
    private String user_all;
    private String token;
    private int level;
    private int vip;
    private int status_register;

    public int getUser_id() {
        return user_id;
    }

    public String getUser_all() {
        return user_all;
    }

    public String getToken() {
        return token;
    }

    public int getLevel() {
        return level;
    }

    public int getVip() {
        return vip;
    }

    public int getStatus_register() {
        return status_register;
    }
}
