package game;

import android.widget.PopupWindow;

import app.game.SharePopup;

/**
 * When the share panel closes, its two targets go back to not clickable, as they are before the
 * share config is loaded for the next showing.
 */
public class ShareDismissListener implements PopupWindow.OnDismissListener {
    public final SharePopup sharePopup;

    public ShareDismissListener(SharePopup sharePopup) {
        this.sharePopup = sharePopup;
    }

    @Override
    public void onDismiss() {
        sharePopup.pyqText.setClickable(false);
        sharePopup.haoyouText.setClickable(false);
    }
}
