package com.veltanix.kxs.sxyd.wxapi.beans;

public class WxPayBean {
}
