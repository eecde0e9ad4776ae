package com.veltanix.kxs.sxyd.mvp.api;

import java.io.Serializable;

/**
 * The server's answer: code (0 success, 3000 token expired), msg and the payload in data.
 */
public class BaseResponse<T> implements Serializable {
    /**
     * If a parser leaves code unset, it stays 0, which reads as success under the rule above.
     */
    private int code;
    private String msg;
    /**
     * Nothing here ensures data is non-null, so callers check code and data before use.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
