// Stand-in for the short-video SDK's executor (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.common.executor.handler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.draralio.sdk.common.executor.Dispatcher;

/** MAIN runs on the main looper, BACKGROUND on one worker thread. */
public final class YLCoroutineScope {
    public static final YLCoroutineScope instance = new YLCoroutineScope();
    private Handler main;
    private Handler background;

    private synchronized Handler handler(Dispatcher dispatcher) {
        if (dispatcher == Dispatcher.MAIN) {
            if (main == null) main = new Handler(Looper.getMainLooper());
            return main;
        }
        if (background == null) {
            HandlerThread thread = new HandlerThread("yl-background");
            thread.start();
            background = new Handler(thread.getLooper());
        }
        return background;
    }

    public void execute(Dispatcher dispatcher, Runnable runnable) {
        handler(dispatcher).post(runnable);
    }

    public YLJob executeDelay(Dispatcher dispatcher, Runnable runnable, long delayMillis) {
        Handler handler = handler(dispatcher);
        handler.postDelayed(runnable, delayMillis);
        return new YLJob(handler, runnable);
    }
}
