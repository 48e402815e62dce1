// Stand-in for the short-video SDK's log helper (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.common.util;

import android.util.Log;

public final class FSLogcat {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
