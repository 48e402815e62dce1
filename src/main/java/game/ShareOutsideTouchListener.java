package game;

import android.view.MotionEvent;
import android.view.View;

import app.game.SharePopup;

/**
 * A touch on the full-screen backdrop around the share panel closes the popup.
 */
public class ShareOutsideTouchListener implements View.OnTouchListener {
    public final SharePopup sharePopup;

    public ShareOutsideTouchListener(SharePopup sharePopup) {
        this.sharePopup = sharePopup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && sharePopup.popupWindow != null
                && sharePopup.popupWindow.isShowing()) {
            sharePopup.popupWindow.dismiss();
        }
        return true;
    }
}
