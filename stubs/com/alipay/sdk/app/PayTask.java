// Stand-in for the outside payment SDK's pay task (com.alipay.sdk.app.PayTask): a plain stand-in, not the real SDK.
// No payment channel is linked in: every order answers unpaid (status 4000, payment failed).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static final String STATUS_FAILED = "4000";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Runs on a worker thread in the real SDK; answers at once here. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_FAILED);
        result.put("result", "");
        result.put("memo", "payment is not available");
        return result;
    }
}
