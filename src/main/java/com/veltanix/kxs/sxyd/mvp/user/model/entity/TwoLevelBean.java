package com.veltanix.kxs.sxyd.mvp.user.model.entity;

import java.util.List;

public class TwoLevelBean {
    private String type_name;
    private List<ThreeLevelBean> child;

    public String getType_name() {
        return type_name;
    }

    public List<ThreeLevelBean> getChild() {
        return child;
    }

    public void setChild(List<ThreeLevelBean> child) {
        this.child = child;
    }
}
