// Stand-in for the short-video SDK's API hosts (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.data.net;

public final class Urls {
    public static String getCommonUrl(String path) {
        return "https://api.video.example/" + path;
    }

    public static String getStaticUrl(String path) {
        return "https://static.video.example/" + path;
    }
}
