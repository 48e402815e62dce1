package app.game;

/**
 * Receives a text result meant for the page that asked for it.
 */
public interface JsCallback {
    void onResult(String result);
}
