/*
 * Runs a one-shot callback on the main thread after a delay, and cancel drops the pending task;
 * timedOut turns true only when the task actually ran.
 */
package app.game;

import android.os.Handler;
import android.os.Looper;

public class CancelableTimer {
    public Handler handler;
    public Runnable timeoutTask;
    public boolean timedOut;

    public interface TimeoutListener {
        void onTimeout();
    }

    public CancelableTimer(int delayMs, TimeoutListener timeoutListener) {
        this.timeoutTask = new Runnable() {
            @Override
            public void run() {
                CancelableTimer.this.timedOut = true;
                if (timeoutListener != null) {
                    timeoutListener.onTimeout();
                }
            }
        };
        this.handler = new Handler(Looper.getMainLooper());
        // The countdown starts here in the constructor; there is no separate start call.
        this.handler.postDelayed(this.timeoutTask, (long) delayMs);
    }

    public void cancel() {
        if (this.handler != null && this.timeoutTask != null) {
            this.handler.removeCallbacks(this.timeoutTask);
        }
    }
}
