/*
 * Wraps the province list used by the address picker. getChild returns the stored list itself,
 * which may be null.
 */
package com.veltanix.kxs.sxyd.mvp.user.model.entity;

import com.frame.library.addresspicker.address.Province;

import java.util.ArrayList;

public class Country {
    private ArrayList<Province> child;

    public ArrayList<Province> getChild() {
        return child;
    }
}
