// Stand-in for the short-video SDK's UI settings (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.ui.configs;

import com.draralio.sdk.ui.configs.callback.CommentCallback;
import com.draralio.sdk.ylad.YLAdListener;

public final class YLUIConfig {
    private static final YLUIConfig INSTANCE = new YLUIConfig();
    public CommentCallback commentCallback;
    public YLAdListener adListener;

    public static YLUIConfig getInstance() {
        return INSTANCE;
    }

    public void registerCommentCallBack(CommentCallback callback) {
        commentCallback = callback;
    }

    public void unregisterCommentCallBack() {
        commentCallback = null;
    }

    public void registerAdListener(YLAdListener listener) {
        adListener = listener;
    }

    public void unRegisterAdListener() {
        adListener = null;
    }
}
