/*
 * Leaf of the type tree. It holds an id and name plus a select flag that can change. It implements
 * Serializable, so it can be stored as a Serializable extra in an Intent or Bundle.
 */
package com.veltanix.kxs.sxyd.mvp.user.model.entity;

import com.frame.library.commonadapter.QuickInterface;

import java.io.Serializable;

public class ThreeLevelBean implements QuickInterface, Serializable {
    private int type_id;
    private String type_name;
    /**
     * False until setSelect changes it.
     */
    private boolean select;

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int getType() {
        return 0;
    }
}
