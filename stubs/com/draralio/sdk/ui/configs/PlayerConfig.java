// Stand-in for the short-video SDK's player settings (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.ui.configs;

import android.content.Context;

import com.draralio.sdk.data.entity.MediaInfo;

public final class PlayerConfig {
    private static final PlayerConfig INSTANCE = new PlayerConfig();
    private ShareCallback shareCallback;
    private int commentType = 0;

    public interface ShareCallback {
        void onShare(Context context, MediaInfo mediaInfo);
    }

    public static PlayerConfig getInstance() {
        return INSTANCE;
    }

    public void setShareCallback(ShareCallback callback) {
        shareCallback = callback;
    }

    public ShareCallback getShareCallback() {
        return shareCallback;
    }

    public int getCommentType() {
        return commentType;
    }
}
