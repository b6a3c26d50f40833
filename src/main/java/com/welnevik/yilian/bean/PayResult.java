/*
 * Keeps only the status from the raw result map; with no setter, it never changes after
 * construction.
 */
package com.welnevik.yilian.bean;

import java.util.Map;

/**
 * Result of an Alipay payment as the pay SDK hands it back ("9000" = paid).
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves resultStatus null, and so does a map without the key.
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
