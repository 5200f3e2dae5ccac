// Stand-in for the Alipay SDK (billing): answers unpaid ("6001") unless a test's own call sets another status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String resultStatus = "6001";

    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public PayTask(Activity activity) {
    }

    /**
     * Unlike Alipay's payV2, which runs the payment with the user, this shows nothing and returns
     * the status set by setResultStatus, with the order string echoed as "result".
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", orderInfo);
        return result;
    }
}
