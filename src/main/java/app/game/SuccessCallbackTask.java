/*
 * Runnable that passes a response string to a NetClient.ResultCallback when run and does nothing
 * for a null callback; exceptions from onSuccess are printed rather than rethrown.
 */
package app.game;

public class SuccessCallbackTask implements Runnable {
    public final NetClient.ResultCallback callback;
    public final String data;

    @Override // java.lang.Runnable
    public void run() {
        NetClient.ResultCallback resultCallback = this.callback;
        if (resultCallback == null) {
            return;
        }
        try {
            resultCallback.onSuccess(this.data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SuccessCallbackTask(NetClient netClient, NetClient.ResultCallback resultCallback, String str) {
        this.callback = resultCallback;
        this.data = str;
    }
}
