/*
 * Pairs an int id with an image string. It has getters only.
 */
package com.veltanix.kxs.sxyd.mvp.order.model.entity;

public class PictureBean {
    private int id;
    private String image;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
