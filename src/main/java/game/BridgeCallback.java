package game;

import app.game.JsBridge;
import app.game.JsCallback;

/**
 * Sends a plugin's answer back to the page call it belongs to. A call made without a callback id
 * gets no answer.
 */
public class BridgeCallback implements JsCallback {
    public final JsBridge bridge;
    public final String callbackId;

    public BridgeCallback(JsBridge bridge, String callbackId) {
        this.bridge = bridge;
        this.callbackId = callbackId;
    }

    public void success(String message) {
        sendResult(new BridgeResult(BridgeResult.Status.OK, message));
    }

    public void sendResult(BridgeResult result) {
        bridge.sendResult(callbackId, result);
    }

    @Override
    public void onResult(String result) {
        success(result);
    }
}
