// Stand-in for the short-video SDK's HTTPDNS client (not served here): only the members this app calls.
package com.draralio.sdk.data.net;

import android.content.Context;
import android.net.Uri;

import java.net.InetAddress;
import java.net.UnknownHostException;

/** Host from the URL; its IP from the JVM's resolver (the hosts file names the stand-in CDN hosts). */
public final class OkHttpDns {
    private static OkHttpDns instance;

    public static synchronized OkHttpDns getInstance(Context context) {
        if (instance == null) instance = new OkHttpDns();
        return instance;
    }

    public String getHost(String url) {
        return url == null ? null : Uri.parse(url).getHost();
    }

    public String getIpbyHost(String host) {
        try {
            return host == null ? null : InetAddress.getByName(host).getHostAddress();
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
