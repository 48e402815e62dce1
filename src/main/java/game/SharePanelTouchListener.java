package game;

import android.view.MotionEvent;
import android.view.View;

import app.game.SharePopup;

/**
 * Keeps touches on the share panel itself from reaching the backdrop, so they do not close the
 * popup; the panel's buttons still get their own clicks.
 */
public class SharePanelTouchListener implements View.OnTouchListener {
    public final SharePopup sharePopup;

    public SharePanelTouchListener(SharePopup sharePopup) {
        this.sharePopup = sharePopup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
