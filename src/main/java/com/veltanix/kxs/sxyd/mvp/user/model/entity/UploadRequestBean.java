package com.veltanix.kxs.sxyd.mvp.user.model.entity;

/**
 * Description:上传图片请求
 */

public class UploadRequestBean {
}
