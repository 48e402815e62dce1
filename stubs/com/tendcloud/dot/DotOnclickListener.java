// Stand-in for the TalkingData click tracking (not served here): only the members this app calls. Records nothing.
package com.tendcloud.dot;

import android.view.View;

public final class DotOnclickListener {
    private DotOnclickListener() {
    }

    /** Returns the listener itself: the clicks reach it unchanged and are not recorded. */
    public static View.OnClickListener getDotOnclickListener(View.OnClickListener listener) {
        return listener;
    }
}
