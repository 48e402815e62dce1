// Stand-in for the TalkingData analytics SDK (not served here): only the members this app calls. Records nothing.
package com.tendcloud.tenddata;

import android.content.Context;

public final class TCAgent {
    public static boolean LOG_ON = false;

    private TCAgent() {
    }

    public static void init(Context context) {
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }
}
