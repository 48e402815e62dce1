// Stand-in for the short-video SDK's application holder (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.common.util;

import android.content.Context;

import com.draralio.sdk.ui.YLUIInit;

public final class BaseApp {
    public static Context get() {
        return YLUIInit.getInstance().getApplication();
    }
}
