/*
 * Runnable that hands a network failure to a NetClient.ResultCallback when run, passing along the
 * request and exception captured at construction; with a null callback it does nothing.
 */
package app.game;

import java.io.IOException;

import okhttp3.Request;

public class FailureCallbackTask implements Runnable {
    public final NetClient.ResultCallback callback;
    public final IOException exception;
    public final Request request;

    public FailureCallbackTask(NetClient netClient, NetClient.ResultCallback callback, Request request, IOException exception) {
        this.callback = callback;
        this.request = request;
        this.exception = exception;
    }

    @Override // java.lang.Runnable
    public void run() {
        NetClient.ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onFailure(this.request, this.exception);
        }
    }
}
