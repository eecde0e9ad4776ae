/*
 * A shipping-method filter option. FindFragment sends id as the send_type value and shows content
 * as the label, using id "0" for the all entry and "1" for its single real option.
 */
package com.veltanix.kxs.sxyd.mvp.main.model.entity;

import com.frame.library.commonadapter.QuickInterface;

public class SendTypeBean implements QuickInterface {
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

    @Override
    public int getType() {
        return 0;
    }
}
