package app.game;

import java.util.Calendar;

public class ClickThrottle2 {
    public long lastTime = 0;
    public String key;

    public ClickThrottle2(String key) {
        this.key = key;
    }
    /**
     * @param minTime Time interval unit: millisecond
     * @return true if called again within minTime of the last accepted call
     */
    public boolean isThrottled(int minTime) {
        long now = Calendar.getInstance().getTimeInMillis();
        // The first call always passes because lastTime starts at 0. A call exactly minTime later
        // is throttled, and throttled calls do not reset lastTime.
        if ((now - lastTime) > minTime) {// interval passed, not a repeated call
            lastTime = now;
            return false;
        } else {
            return true;
        }
    }
}
