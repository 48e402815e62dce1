// Stand-in for the QQ open SDK (not served here): only the members this app calls.
package com.tencent.tauth;

import android.content.Context;

/** The QQ SDK's entry object for one app id; nothing here talks to QQ. */
public class Tencent {
    private final String appId;
    private final Context context;
    private final String authorities;

    private Tencent(String appId, Context context, String authorities) {
        this.appId = appId;
        this.context = context;
        this.authorities = authorities;
    }

    /** authorities is the FileProvider authority the SDK shares files through. */
    public static synchronized Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId, context.getApplicationContext(), authorities);
    }

    /** No QQ app here: prints what would go to QQ and reports the share done. */
    public void shareToQQ(android.app.Activity activity, android.os.Bundle params, IUiListener listener) {
        System.out.println("[QQ] shareToQQ " + params);
        listener.onComplete(new org.json.JSONObject());
    }

    /** No QQ app here: prints what would go to Qzone and reports the share done. */
    public void shareToQzone(android.app.Activity activity, android.os.Bundle params, IUiListener listener) {
        System.out.println("[QQ] shareToQzone " + params);
        listener.onComplete(new org.json.JSONObject());
    }
}
