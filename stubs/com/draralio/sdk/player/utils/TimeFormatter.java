// Stand-in for the short-video SDK's time formatter (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.player.utils;

import java.util.Locale;

public final class TimeFormatter {
    /** Milliseconds as mm:ss (h:mm:ss from one hour). */
    public static String format(int ms) {
        int seconds = Math.max(ms, 0) / 1000;
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
