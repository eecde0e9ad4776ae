/*
 * Holds one buyer review: reviewer name, head image, add time, text and a list of image strings,
 * exposed through getters only, with no setters or constructor arguments.
 */
package com.veltanix.kxs.sxyd.mvp.goods.model.entity;

import java.util.List;

public class BuyPjInfo {
    private String user_name;
    private String head_img;
    private String add_time;
    private String content;
    private List<String> images;

    public String getUser_name() {
        return user_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }
}
