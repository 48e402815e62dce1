// Stand-in for the short-video SDK's screen helper (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.common.util;

import android.content.res.Resources;

public final class FSScreen {
    public static int dip2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
