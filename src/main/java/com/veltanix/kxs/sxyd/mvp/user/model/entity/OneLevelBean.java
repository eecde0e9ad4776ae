/*
 * Top level of a three-level type tree. Each instance has an id, a name and a list of TwoLevelBean
 * children, which in turn hold ThreeLevelBean leaves.
 */
package com.veltanix.kxs.sxyd.mvp.user.model.entity;

import com.frame.library.commonadapter.QuickInterface;

import java.util.List;

public class OneLevelBean implements QuickInterface {
    private int type_id;
    private String type_name;
    private List<TwoLevelBean> child;

    /**
     * Sets only the id and name; child stays null until it is filled some other way.
     */
    public OneLevelBean(int type_id, String type_name) {
        this.type_id = type_id;
        this.type_name = type_name;
    }

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public List<TwoLevelBean> getChild() {
        return child;
    }

    @Override
    public int getType() {
        return 0;
    }
}
