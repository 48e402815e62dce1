package game;

import android.webkit.WebView;

import app.game.ActivityProvider;

/**
 * A native service that pages reach through the ldjsbridge URL bridge (app.game.JsBridge). The
 * bridge builds each plugin by class name from the asset PluginConfig.json, gives it the page's
 * activity and web view, and hands it every call addressed to its service name.
 */
public abstract class BridgePlugin {
    public ActivityProvider activityInterface;
    public WebView webView;

    /** Called each time the page's bridge becomes ready. */
    public void pluginInitialize() {
    }

    /** Runs one page call; returns false when the action was not handled. */
    public abstract boolean execute(String action, BridgeArgs args, BridgeCallback callbackContext);
}
