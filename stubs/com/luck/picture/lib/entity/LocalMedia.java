/* Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib), which no registry serves. */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
