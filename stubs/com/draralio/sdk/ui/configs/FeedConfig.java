// Stand-in for the short-video SDK's feed callbacks (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.ui.configs;

import com.draralio.sdk.ui.configs.callback.CommentCallback;

public final class FeedConfig {
    private static final FeedConfig INSTANCE = new FeedConfig();
    private LikeCallback likeCallback;

    public interface LikeCallback {
        void onLike(String videoId, boolean like);
    }

    public static FeedConfig getInstance() {
        return INSTANCE;
    }

    public void setLikeCallback(LikeCallback callback) {
        likeCallback = callback;
    }

    public LikeCallback getLikeCallback() {
        return likeCallback;
    }

    /** The host's comment callback registered through YLUIConfig. */
    public CommentCallback getCommentCallback() {
        return YLUIConfig.getInstance().commentCallback;
    }
}
