// Stand-in for the short-video SDK's API paths (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.data.net;

public final class Path {
    public static final String VIDEO_UGC_ALBUM = "video/ugc/album";
    public static final String VIDEO_RELATE = "video/relate";
}
