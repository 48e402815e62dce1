/*
 * Receives calls from page JavaScript. send hands data straight to a subclass's handleRequest and
 * returns its answer. response looks up the callback stored under responseId, removes it and
 * passes it the data, so each callback runs at most once.
 */
package app.bridge;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import java.util.Map;

public abstract class JsBridge {

    public Map<String, JsCallback> callbacks;

    public abstract String handleRequest(String data);

    @JavascriptInterface
    public String send(String data, String callbackId) {
        Log.d("chromium", data + ", callbackId: " + callbackId + " " + Thread.currentThread().getName());
        return this.handleRequest(data);
    }

    @JavascriptInterface
    public void response(String data, String responseId) {
        Log.d("chromium", data + ", responseId: " + responseId + " " + Thread.currentThread().getName());
        // Null or empty ids are ignored and no callback runs.
        if (!TextUtils.isEmpty(responseId)) {
            JsCallback callback = callbacks.remove(responseId);
            if (callback != null) {
                callback.onCallBack(data);
            }
        }
    }

    public JsBridge(Map<String, JsCallback> jsPayloads) {
        this.callbacks = jsPayloads;
    }
}
