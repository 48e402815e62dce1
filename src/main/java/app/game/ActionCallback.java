/*
 * Single-method callback interface; implementers run their action in onAction.
 */
package app.game;

public interface ActionCallback {
    void onAction();
}
