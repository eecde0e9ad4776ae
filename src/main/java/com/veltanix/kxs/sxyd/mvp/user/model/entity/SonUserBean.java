/*
 * One page of sub-accounts: the owner's image and company, a total count, and this page's entries
 * in data. getData returns the stored list, which is null if never set.
 */
package com.veltanix.kxs.sxyd.mvp.user.model.entity;

import com.frame.library.commonadapter.QuickInterface;

import java.util.List;

public class SonUserBean {
    private String img;
    private String company;
    private int total;
    private List<DataBean> data;

    public String getImg() {
        return img;
    }

    public String getCompany() {
        return company;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A single sub-account entry. Its int tid has the same type as the tid argument of
     * UserPresenter's delSubUser, getEditUserSon and setEditUserSon.
     */
    public static class DataBean implements QuickInterface {
        private int tid;
        private String user_all;
        private String group;

        public int getTid() {
            return tid;
        }

        public String getUser_all() {
            return user_all;
        }

        public String getGroup() {
            return group;
        }

        @Override
        public int getType() {
            return 0;
        }
    }
}
