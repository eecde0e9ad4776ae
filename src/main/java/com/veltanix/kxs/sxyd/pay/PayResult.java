package com.veltanix.kxs.sxyd.pay;

import java.util.Map;

/**
 * Reads the map that Alipay's payV2 returns: resultStatus ("9000" means paid) and result.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    /**
     * A null map, or a key the map lacks, leaves that field null. Callers must check resultStatus
     * for null before comparing it.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
