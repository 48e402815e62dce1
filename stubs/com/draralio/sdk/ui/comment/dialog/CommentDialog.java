// Stand-in for the short-video SDK's comment dialog (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.ui.comment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.draralio.sdk.ui.configs.YLUIConfig;

/** Shows the video's (empty) comment list and tells the host's comment callback it is hidden on close. */
public class CommentDialog extends Dialog {
    private final String videoId;

    public CommentDialog(Activity activity, FragmentManager manager, String videoId, int commentType, int position) {
        super(activity);
        this.videoId = videoId;
        TextView text = new TextView(activity);
        text.setText("暂无评论");
        text.setPadding(48, 48, 48, 48);
        setContentView(text);
        setOnDismissListener(dialog -> {
            if (YLUIConfig.getInstance().commentCallback != null) YLUIConfig.getInstance().commentCallback.onCommentHide(this.videoId);
        });
    }
}
