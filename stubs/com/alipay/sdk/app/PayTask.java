/* Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves: a billing stand-in that answers unpaid (6001) unless a test sets the outcome. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** Blocking call, to be run off the main thread like the real SDK. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = testResultStatus != null ? testResultStatus : "6001";
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}" : "");
        result.put("memo", "9000".equals(status) ? "" : "Not paid: no Alipay client here");
        return result;
    }

    /** For tests only: the resultStatus the next payV2 calls answer ("9000" = paid); null restores unpaid. */
    public static void setResultStatusForTest(String resultStatus) {
        testResultStatus = resultStatus;
    }
}
