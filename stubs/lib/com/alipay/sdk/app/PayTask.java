/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), a billing service that no registry here serves.
 * Nothing is ever paid here: payV2 answers that the user cancelled (resultStatus 6001), or 4000 for an empty order
 * string. Only a test's own call to answerNext sets another answer, for the next payment alone.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextStatus;

    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK (call it off the main thread); answers resultStatus, memo and result. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // showLoading is ignored here: no loading view is shown, unlike the SDK.
        Map<String, String> result = new HashMap<>();
        String status;
        synchronized (PayTask.class) {
            status = nextStatus != null ? nextStatus : "6001";
            nextStatus = null;
        }
        if (orderInfo == null || orderInfo.isEmpty()) {
            status = "4000";
        }
        result.put("resultStatus", status);
        result.put("memo", "6001".equals(status) ? "用户中途取消" : "4000".equals(status) ? "订单支付失败" : "");
        result.put("result", "");
        return result;
    }

    /** For tests: the resultStatus of the next payV2 ("9000" paid, "6001" cancelled, ...). */
    public static synchronized void answerNext(String resultStatus) {
        nextStatus = resultStatus;
    }
}
