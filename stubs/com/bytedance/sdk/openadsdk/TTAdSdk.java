// Stand-in for the Pangle (CSJ) ad SDK (not served here): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Start of the ad SDK: keeps the config; the ads themselves are delivered at once by the stand-ins. */
public final class TTAdSdk {
    private static TTAdConfig config;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        // the SDK's app downloader binds its download service at init
        context.bindService(new android.content.Intent(context, download.service.IndependentProcessDownloadService.class), download.service.DownloadServiceConnection.INSTANCE, Context.BIND_AUTO_CREATE);
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
