// Stand-in for the short-video SDK's toast helper (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.common.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    public static void show(Context context, String text) {
        if (context != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
