/*
 * One entry of the message list, holding an id, type, title, content, intro, creation time and
 * linked id. It is Serializable, and every field is an int or a String, so an instance can travel
 * in an Intent or Bundle extra. There are no setters, and getType always returns 0.
 */
package com.veltanix.kxs.sxyd.mvp.main.model.entity;

import com.frame.library.commonadapter.QuickInterface;

import java.io.Serializable;

public class MessageBean implements QuickInterface, Serializable {
    private int id;
    private int msg_type;
    private String title;
    private String content;
    private String intro;
    private String create_time;
    private int link_id;

    public int getId() {
        return id;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIntro() {
        return intro;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getLink_id() {
        return link_id;
    }

    @Override
    public int getType() {
        return 0;
    }
}
