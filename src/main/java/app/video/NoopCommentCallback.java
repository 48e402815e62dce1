/*
 * Comment callback that ignores every comment event and answers false to each show event, keeping
 * no state.
 */
package app.video;

import com.draralio.sdk.ui.configs.callback.CommentCallback;

public final class NoopCommentCallback implements CommentCallback {
    @Override public void onCommentSend(String eventArgs) {

    }

    @Override public boolean onCommentShow(String eventArgs) {
        return false;
    }

    @Override public void onCommentHide(String eventArgs) {

    }

    @Override public void onCommentClick(String eventArgs) {

    }
}
