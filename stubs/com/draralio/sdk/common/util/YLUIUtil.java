// Stand-in for the short-video SDK's UI helper (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class YLUIUtil {
    public static Activity getActivityByContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
