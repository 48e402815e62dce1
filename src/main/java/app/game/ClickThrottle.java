package app.game;

import android.view.View;

/**
 * Drops repeated clicks: isThrottled(view) answers true when a click came within 500 ms of the
 * last accepted one, and the caller then ignores it.
 */
public class ClickThrottle {
    private static final long MIN_INTERVAL = 500;
    private long lastClickTime;

    public boolean isThrottled(View view) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
