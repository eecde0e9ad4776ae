package com.veltanix.kxs.sxyd.mvp.main.model.entity;

public class SendTypeBean {
    private String id;
    private String content;

    public SendTypeBean(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
