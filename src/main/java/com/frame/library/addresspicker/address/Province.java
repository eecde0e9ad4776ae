/*
 * Top-level address record with an id, a name and an optional city list. It also carries select
 * and open flags that only their own accessors touch in this code. Like City, getType returns 0,
 * so QuickTypeAdapter shows it with layoutIds[0].
 */
package com.frame.library.addresspicker.address;

import com.frame.library.commonadapter.QuickInterface;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 省份
 */
public class Province implements Serializable, QuickInterface {
    private String region_id;
    private String region_name;
    private ArrayList<City> child;
    private boolean select;
    private boolean open;

    public Province() {
    }

    /**
     * Leaves child null, so the picker shows no cities for this province until setChild is called.
     */
    public Province(String region_id, String region_name) {
        this.region_id = region_id;
        this.region_name = region_name;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public ArrayList<City> getChild() {
        return child;
    }

    public void setChild(ArrayList<City> child) {
        this.child = child;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    @Override
    public int getType() {
        return 0;
    }
}
