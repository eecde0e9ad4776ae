/*
 * Leaf address record holding only a region id and a display name, used as the picker's third
 * level.
 */
package com.frame.library.addresspicker.address;

import java.io.Serializable;

/**
 * 区县
 */
public class County implements Serializable {
    private String region_id;
    private String region_name;

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }
}
