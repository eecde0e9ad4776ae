/*
 * Holds one goods format: its id, name, an int selected flag and a disabled flag. Only selected
 * and disabled have setters, so they are the fields callers can change after the object exists.
 */
package com.veltanix.kxs.sxyd.mvp.goods.model.entity;

public class GoodsFormatBean {
    private int format_id;
    private String format_name;
    private int selected;
    private boolean disabled;

    public int getFormat_id() {
        return format_id;
    }

    public String getFormat_name() {
        return format_name;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
