/*
 * A shared table of string keys, event names and integer codes that other code refers to by name
 * instead of repeating literals. As interface fields they are implicitly public static final. A
 * class that implements the interface can use them unqualified, and the int and String values are
 * compile-time constants inlined where they are used.
 */
package com.veltanix.kxs.sxyd.mvp.common;

public interface ExtraConfig {
    /**
     * The string value, not the constant name, is the actual key. For example, EXTRA_OBJECT's
     * value is "objext", so code that writes a key and code that reads it should both go through
     * the constant.
     */
    String EXTRA_DATA = "data";
    String EXTRA_TYPE = "type";
    String EXTRA_ID = "id";
    String EXTRA_RICHTEXT = "richtext";
    String EXTRA_OBJECT = "objext";
    String EVENT_GOODSLIST_SEARCH_BY_TYPE = "goodsListSearchByType";
    String EXTRA_FIRSTINSTALL = "firstinstall";
    String EVENT_AFTERSALE = "afterSaleEvent";
    String EVENT_ADDPIC = "addPicEvent";
    String EVENT_DELETEPIC = "deletePicEvent";
    String EVENT_SHOWPIC = "showPicEvent";
    String EVENT_PAY_RESULT = "payResultEvent";

    /**
     * Twelve related names: four base actions, each with a Process and an Evaluate variant.
     */
    String EVENT_SEEPRODUCT = "seeProduct";
    String EVENT_HAVEINTEREST = "haveInterest";
    String EVENT_ORDERINBATCHES = "orderInBatches";
    String EVENT_ONEKEYORDER = "oneKeyOrder";
    String EVENT_SEEPRODUCT_PROCESS = "seeProductProcess";
    String EVENT_HAVEINTEREST_PROCESS = "haveInterestProcess";
    String EVENT_ORDERINBATCHES_PROCESS = "orderInBatchesProcess";
    String EVENT_ONEKEYORDER_PROCESS = "oneKeyOrderProcess";
    String EVENT_SEEPRODUCT_EVALUATE = "seeProductEvaluate";
    String EVENT_HAVEINTEREST_EVALUATE = "haveInterestEvaluate";
    String EVENT_ORDERINBATCHES_EVALUATE = "orderInBatchesEvaluate";
    String EVENT_ONEKEYORDER_EVALUATE = "oneKeyOrderEvaluate";

    String EVENT_ORDERSTATUS_PIC = "orderStatusPic";

    String EVENT_GOTO_CART = "gotoCart";
    String EVENT_GOTO_CART_PROCESS = "gotoCartProcess";
    String EVENT_GOTO_MESSAGE = "gotoMessage";
    String EVENT_VIP_REFRESH = "vipRefresh";
    String EVENT_SINGLELIST_REFRESH = "singleListRefresh";
    String EVENT_SINGLELIST_FINISH = "singleListFinish";
    String EVENT_SINGLELIST_ADDADDRESS_MULTIPLE = "singleListAddAddressMultiple";
    String EVENT_CART_REFRESH = "cartRefresh";
    String EVENT_ORDERLIST_REFRESH = "orderListRefresh";
    String EVENT_GOTO_CART_EVALUATE = "gotoCartEvaluate";
    String EVENT_CONTRACT_TO_ORDER = "contractToOrder";
    String EVENT_GOODSCOLLECT = "goodsCollect";
    String EVENT_TYPE_SEL = "extraTypeSel";
    String IS_FROM_GOODS = "is_from_goods";
    /**
     * Codes 1 through 7 are distinct, so a handler can tell them apart by value; the permission
     * code 153 is outside that range.
     */
    int CAMERA_RESULT_CODE = 1;
    int CROP_RESULT_CODE = 2;
    int PICK_IMAGE_CODE = 3;
    int REQUEST_CODE_4 = 4;
    int REQUEST_CODE_5 = 5;
    int REQUEST_CODE_6 = 6;
    int REQUEST_CODE_7 = 7;
    String image = "image.jpg";

    //权限请求
    int REQUESTCODE_PERMISSION = 153;


    /**
     * Changing any value in this group breaks lookups made with the old string.
     */
    String SHARE_TOKEN = "token";
    String SHARE_VIP = "vip";
    String SHARE_USERNAME = "username";
    String SHARE_ALIAS = "alias";
    String SHARE_LEVEL = "level";
    String SHARE_NIKENAME = "nikename";
    String SHARE_SEARCH = "search";
    String SHARE_USERALL = "user_all";
    String SHARE_AD_IMAGE = "ad_img";
    String SHARE_AD_LINK = "ad_link";
    String SHARE_STATUS = "status_register";
    String SHARE_FORMATINFOLIST = "formatInfoList";

    String NOTICE = "notice";
    String APPID_WX = "YOUR_WX_APP_ID";
    String APPKEY_SHARE_WX = "YOUR_WX_SHARE_APP_KEY";
}
