/*
 * Receives the data string a page returns for one pending bridge call.
 */
package app.bridge;

public interface JsCallback {

    void onCallBack(String data);
}
