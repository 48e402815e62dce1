package app.game;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import game.BridgeArgs;
import game.BridgeCallback;
import game.BridgePlugin;
import game.BridgeResult;

/**
 * The ldjsbridge URL bridge between a page and the native plugins named in an asset file
 * (PluginConfig.json: {"plugins":[{"service":name,"class":plugin class}]}).
 * <p>
 * A page calls a plugin by navigating to
 * {@code ldjsbridge://<service>/<action>/<callbackId>?<URL-encoded JSON array of arguments>} (a
 * single JSON object stands for a one-argument array; the callback id may be empty). The web
 * view client hands such URLs to handleUrl. The answer comes back as
 * {@code LDJSBridge.callback(callbackId, status, message)} with status 0 = OK, 1 = ERROR.
 * init() readies the plugins once a page has loaded, and dispatchEvent fires a document event
 * (LDJSBridgeServiceReady) the page can wait for.
 */
public class JsBridge {
    public static final String TAG = "JsBridge";
    public static final String SCHEME = "ldjsbridge";

    public final WebView webView;
    public final ActivityProvider activityProvider;
    /** Service name to plugin, in the order of the config file. */
    public final Map<String, BridgePlugin> plugins = new LinkedHashMap<>();

    public JsBridge(WebView webView, ActivityProvider activityProvider, String configAsset) {
        this.webView = webView;
        this.activityProvider = activityProvider;
        loadPlugins(configAsset);
    }

    private void loadPlugins(String configAsset) {
        try (InputStream in = webView.getContext().getAssets().open(configAsset)) {
            byte[] bytes = new byte[in.available()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            JSONArray list = new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8)).optJSONArray("plugins");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject entry = list.optJSONObject(i);
                if (entry == null) continue;
                String service = entry.optString("service");
                String className = entry.optString("class");
                try {
                    BridgePlugin plugin = (BridgePlugin) Class.forName(className).getDeclaredConstructor().newInstance();
                    plugin.activityInterface = activityProvider;
                    plugin.webView = webView;
                    plugins.put(service, plugin);
                } catch (Exception e) {
                    Log.e(TAG, "plugin " + service + " (" + className + ") not created", e);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "plugin config " + configAsset + " not read", e);
        }
    }

    /** Readies every plugin; called when the page has finished loading. */
    public void init() {
        for (BridgePlugin plugin : plugins.values()) {
            plugin.pluginInitialize();
        }
    }

    /** Fires a document event with this name in the page. */
    public void dispatchEvent(String name) {
        evaluate("(function(){var e=document.createEvent('Events');e.initEvent(" + JSONObject.quote(name)
                + ",true,true);document.dispatchEvent(e);})()");
    }

    /** Runs one ldjsbridge URL; returns false for any other URL. */
    public boolean handleUrl(String url) {
        if (url == null || !url.startsWith(SCHEME)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String service = uri.getHost();
        List<String> segments = uri.getPathSegments();
        String action = segments.size() > 0 ? segments.get(0) : "";
        String callbackId = segments.size() > 1 ? segments.get(1) : "";
        BridgeCallback callback = new BridgeCallback(this, callbackId);
        BridgePlugin plugin = plugins.get(service);
        if (plugin == null) {
            callback.sendResult(new BridgeResult(BridgeResult.Status.ERROR, "no such service: " + service));
            return true;
        }
        JSONArray arguments = new JSONArray();
        try {
            String query = uri.getEncodedQuery();
            String text = TextUtils.isEmpty(query) ? "" : URLDecoder.decode(query, "UTF-8").trim();
            if (text.startsWith("[")) {
                arguments = new JSONArray(text);
            } else if (text.startsWith("{")) {
                arguments.put(new JSONObject(text));
            } else if (!text.isEmpty()) {
                arguments.put(text);
            }
        } catch (Exception e) {
            Log.e(TAG, "bad arguments in " + url, e);
        }
        try {
            if (!plugin.execute(action, new BridgeArgs(arguments), callback)) {
                callback.sendResult(new BridgeResult(BridgeResult.Status.ERROR, "no such action: " + action));
            }
        } catch (Exception e) {
            Log.e(TAG, service + "." + action + " failed", e);
            callback.sendResult(new BridgeResult(BridgeResult.Status.ERROR, String.valueOf(e.getMessage())));
        }
        return true;
    }

    /** Sends a plugin's answer to the page; calls made without a callback id get none. */
    public void sendResult(String callbackId, BridgeResult result) {
        if (TextUtils.isEmpty(callbackId) || result == null) {
            return;
        }
        evaluate("window.LDJSBridge&&LDJSBridge.callback(" + JSONObject.quote(callbackId) + ","
                + result.status.ordinal() + "," + result.messageLiteral() + ")");
    }

    private void evaluate(final String script) {
        if (webView == null) {
            return;
        }
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:" + script);
            }
        });
    }
}
