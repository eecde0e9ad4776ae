/*
 * Shared constants: the API base address, an image host, and response status codes.
 */
package com.veltanix.kxs.sxyd.mvp.api;

public interface Api {
    /**
     * ##### 域名
     */
    String APP_DOMAIN = "https://api.example/api/";
    String APP_IMAGE = "http://api.example";
    /**
     * ##### 返回码
     */
     int RequestSuccess = 0;
    int TokenOverdue = 3000;
}
