/*
 * Immutable carrier of three string values sent over the event bus; the constructor sets them once
 * and the getters only read them.
 */
package com.veltanix.kxs.sxyd.mvp;

/**
 * 规格选择结果（数量、等级规格id、规格id），经事件总线传递
 */
public class NormalEvent {
    private String number;
    private String grade_id;
    private String format_id;

    public NormalEvent(String number, String grade_id, String format_id) {
        this.number = number;
        this.grade_id = grade_id;
        this.format_id = format_id;
    }

    public String getNumber() {
        return number;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public String getFormat_id() {
        return format_id;
    }
}
