// Stand-in for the Alipay payment SDK (com.alipay.sdk.app), which can't be had here.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay without Alipay: a payment answers unpaid (resultStatus "6001", cancelled) unless a test's
 * own call set the next answer with {@link #setNextResultForTest} (e.g. "9000" for paid). The
 * order string of the last payment is kept for tests.
 */
public class PayTask {
    private static String sNextStatus;
    private static String sNextResult;
    private static String sLastOrderInfo;

    public PayTask(Activity activity) {
    }

    /** Blocks like the real call (run it off the main thread); answers resultStatus/result/memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        String result;
        synchronized (PayTask.class) {
            sLastOrderInfo = orderInfo;
            status = sNextStatus;
            result = sNextResult;
            sNextStatus = null;
            sNextResult = null;
        }
        Map<String, String> answer = new HashMap<>();
        // With no answer set, every payment comes back at once as cancelled (6001) and no payment
        // page is shown, whereas Alipay's payV2 waits on the user.
        if (status == null) {
            answer.put("resultStatus", "6001");
            answer.put("result", "");
            answer.put("memo", "用户取消");
        } else {
            answer.put("resultStatus", status);
            answer.put("result", result == null ? "" : result);
            answer.put("memo", "");
        }
        return answer;
    }

    /** Test hook: the answer of the next payV2 only (resultStatus, result string). */
    public static synchronized void setNextResultForTest(String resultStatus, String result) {
        sNextStatus = resultStatus;
        sNextResult = result;
    }

    /** Test hook: the order string of the last payV2, or null. */
    public static synchronized String getLastOrderInfo() {
        return sLastOrderInfo;
    }
}
