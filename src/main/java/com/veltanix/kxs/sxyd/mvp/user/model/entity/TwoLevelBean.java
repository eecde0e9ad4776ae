/*
 * Middle level of the type tree: a name and its ThreeLevelBean children. setChild replaces the
 * list reference and does not copy the list.
 */
package com.veltanix.kxs.sxyd.mvp.user.model.entity;

import com.frame.library.commonadapter.QuickInterface;

import java.util.List;

public class TwoLevelBean implements QuickInterface {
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

    @Override
    public int getType() {
        return 0;
    }
}
