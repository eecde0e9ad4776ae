/*
 * Serializable city record holding an id, a display name, an optional county list and a selection
 * flag; getType always returns 0, so QuickTypeAdapter gives it layoutIds[0].
 */
package com.frame.library.addresspicker.address;

import com.frame.library.commonadapter.QuickInterface;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 城市
 */
public class City implements Serializable, QuickInterface {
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

    /**
     * May be null; the picker treats null as no counties.
     */
    public ArrayList<County> getChild() {
        return child;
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
