// Stand-in for the short-video SDK's delayed job handle (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.common.executor.handler;

import android.os.Handler;

public final class YLJob {
    private final Handler handler;
    private final Runnable runnable;

    YLJob(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    public void cancel() {
        if (handler != null) handler.removeCallbacks(runnable);
    }
}
