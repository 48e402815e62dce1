// Stand-in for the short-video SDK's analytics reporter (not served here): records nothing.
package com.draralio.sdk.reprotlib;

import com.draralio.sdk.reprotlib.body.UserEvent;

public final class ReporterEngine {
    private static final ReporterEngine INSTANCE = new ReporterEngine();

    public static ReporterEngine instance() {
        return INSTANCE;
    }

    public void reportUserEvent(UserEvent event, String cpId, String videoId, int value) {
    }

    public void reportRelateEvent(UserEvent event, String videoId, String fromId) {
    }
}
