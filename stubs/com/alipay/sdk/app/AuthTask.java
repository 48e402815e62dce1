// Stand-in for the Alipay SDK (com.alipay.sdk, not served here): only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Authorisation through the Alipay app. Here it answers as the SDK does for a user who
 * authorises: resultStatus 9000 and a result string with a fresh auth_code.
 */
public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** Blocks like the real call, so it must run off the main thread; authInfo is the signed auth string. */
    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        String appId = "";
        String targetId = "";
        for (String pair : String.valueOf(authInfo).split("&")) {
            if (pair.startsWith("app_id=")) appId = pair.substring(7);
            if (pair.startsWith("target_id=")) targetId = pair.substring(10);
        }
        String authCode = UUID.randomUUID().toString().replace("-", "");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&app_id=" + appId + "&auth_code=" + authCode
                + "&scope=kuaijie&alipay_open_id=20880" + authCode.substring(0, 11)
                + "&user_id=20880" + authCode.substring(11, 22) + "&target_id=" + targetId);
        result.put("memo", "");
        return result;
    }
}
