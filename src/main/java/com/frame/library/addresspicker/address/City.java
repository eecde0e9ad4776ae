package com.frame.library.addresspicker.address;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 城市
 */
public class City implements Serializable {
    private String region_id;
    private String region_name;
    private ArrayList<County> child;
    private boolean select;

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public ArrayList<County> getChild() {
        return child;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
