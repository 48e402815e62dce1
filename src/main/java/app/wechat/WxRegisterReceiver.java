/*
 * On every broadcast received, registers the app id with the API object held in WxApiHolder.wxApi,
 * whatever the intent carries.
 */
package app.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 微信开放平台注册
 */
public final class WxRegisterReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
        WxApiHolder.wxApi.registerApp("YOUR_WX_APP_ID");
    }
}
