// Stand-in for the short-video SDK's HTTPDNS client (not served here): only the members this app calls.
package com.draralio.sdk.data.net;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Host from the URL; the IP from a fixed table (the stand-in CDN hosts all answer on this machine). */
public final class OkHttpDns {
    private static OkHttpDns instance;
    public static final Map<String, String> table = new HashMap<>();

    static {
        table.put("cdn.video.example", "127.0.0.1");
    }

    public static synchronized OkHttpDns getInstance(Context context) {
        if (instance == null) instance = new OkHttpDns();
        return instance;
    }

    public String getHost(String url) {
        return url == null ? null : Uri.parse(url).getHost();
    }

    public String getIpbyHost(String host) {
        return table.get(host);
    }
}
