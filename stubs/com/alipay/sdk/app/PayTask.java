// Stand-in for Alipay PayTask (not served; a billing service): no payment is made; payV2 answers unpaid (6001 cancelled, 4000 for an empty order) unless a test's own call set paid.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean sPaidForTest;

    /**
     * The activity is ignored here, while Alipay's PayTask uses it to open its payment page.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: makes the next payments answer paid (9000). */
    public static void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }

    /** Called off the main thread, as the real one blocks. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(orderInfo)) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单支付失败");
        } else if (sPaidForTest) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
