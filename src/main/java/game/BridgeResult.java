package game;

import org.json.JSONObject;

/** A plugin's answer to one page call: a status and a message (text or a JSON object). */
public class BridgeResult {
    public enum Status { OK, ERROR }

    public final Status status;
    public final Object message;

    public BridgeResult(Status status, JSONObject message) {
        this.status = status;
        this.message = message;
    }

    public BridgeResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    /** The message as a JavaScript literal: a JSON object as is, text as a JSON string. */
    public String messageLiteral() {
        if (message instanceof JSONObject) {
            return message.toString();
        }
        return JSONObject.quote(message == null ? "" : message.toString());
    }
}
