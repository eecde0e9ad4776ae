package com.veltanix.kxs.sxyd.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.veltanix.kxs.sxyd.wxapi.beans.WxPayBean;

import java.util.Map;

/**
 * Starts the WeChat and Alipay payments. WeChat answers through WXPayEntryActivity; Alipay's
 * result map is sent to the given handler as msg.obj.
 */
public class PayUtils {
    public static final int SDK_PAY_FLAG = 1;

    public static void wxPay(IWXAPI api, WxPayBean bean) {
        // Each field is copied exactly as the server sent it. A null bean throws before any
        // request is sent.
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.packageValue = bean.getPackageValue();
        req.sign = bean.getSign();
        api.sendReq(req);
    }

    public static void alipay(final Activity activity, final Handler handler, final String orderInfo) {
        // payV2 blocks until the payment ends, so it runs off the main thread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // The message has what set to SDK_PAY_FLAG and obj set to the raw result map, which
            // PayResult can read. handleMessage runs on the handler's own looper.
            Message msg = handler.obtainMessage(SDK_PAY_FLAG, result);
            handler.sendMessage(msg);
        }).start();
    }
}
