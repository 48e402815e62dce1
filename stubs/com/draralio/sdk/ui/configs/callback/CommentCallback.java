// Stand-in for the short-video SDK's comment callback (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.ui.configs.callback;

public interface CommentCallback {
    void onCommentSend(String videoId);

    boolean onCommentShow(String videoId);

    void onCommentHide(String videoId);

    void onCommentClick(String videoId);
}
