/*
 * Handles the response of the request that provides a game list page and shows that page in a web
 * view. onSuccess parses the JSON, and only when status is "0" does it clear the container,
 * configure the ResWebView and attach a JsBridge and clients. It then loads the signed indexurl
 * and adds the web view to the container at full size. onFailure logs the IO error and reports
 * code -101 to the callback. The callback's onSuccess fires from onPageFinished after the page
 * loads, not when the JSON arrives.
 */
package app.game;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lz.aiwan.littlegame.bean.IAddGameListCallBack;
import com.lz.aiwan.littlegame.utils.LzLittleGame;
import com.lz.aiwan.littlegame.utils.ResWebView;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import common.util.AppUtils;
import common.util.ErrorLogger;

public final class GameListLoader implements NetClient.ResultCallback {
    public final IAddGameListCallBack callback;
    public final ViewGroup container;
    public final ResWebView webView;
    public final Activity activity;

    public GameListLoader(ViewGroup viewGroup, ResWebView resWebView, Activity activity, IAddGameListCallBack iAddGameListCallBack) {
        this.container = viewGroup;
        this.webView = resWebView;
        this.activity = activity;
        this.callback = iAddGameListCallBack;
    }

    @Override
    public void onSuccess(String str) throws JSONException {
        // A null parse result ends the call silently with no callback. getString throws
        // JSONException out of the method if status or indexurl is missing.
        JSONObject jSONObject = AppUtils.parseJsonObject(str);
        if (jSONObject == null) {
            return;
        }
        if ("0".equals(jSONObject.getString("status"))) {
            String decode = URLDecoder.decode(jSONObject.getString("indexurl"));
            // Old children are removed first so the container ends up holding only this web view.
            this.container.removeAllViews();
            WebSettings settings = this.webView.getSettings();
            NetClient.appendUserAgentToken(this.activity, this.webView);
            settings.setSavePassword(false);
            settings.setAllowFileAccess(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            this.webView.removeJavascriptInterface("searchBoxJavaBridge_");
            this.webView.removeJavascriptInterface("accessibility");
            this.webView.removeJavascriptInterface("accessibilityTraversal");
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setBuiltInZoomControls(true);
            settings.setSaveFormData(true);
            settings.setSupportZoom(false);
            // Every load goes to the network.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setDefaultTextEncodingName("UTF-8");
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setTextZoom(100);
            try {
                // Wrapped in try so an exception from this call is printed and the rest of the
                // setup still runs.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The bridge reaches the host activity through this provider and is set up with the
            // PluginConfig.json name. getContext hands out the application context rather than the
            // activity.
            final JsBridge bridge = new JsBridge(this.webView, new ActivityProvider() {
                @Override
                public Activity getActivity() {
                    return GameListLoader.this.activity;
                }

                @Override
                public Context getContext() {
                    return GameListLoader.this.activity.getApplicationContext();
                }
            }, "PluginConfig.json");
            this.webView.setWebChromeClient(new WebChromeClient());
            this.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String str2) {
                    super.onPageFinished(webView, str2);
                    // isWebviewStarted is set in onPageStarted and cleared here, so the bridge is
                    // initialised and sent LDJSBridgeServiceReady once per started load. A second
                    // finish without a new start skips this.
                    if (LzLittleGame.getInstance().isWebviewStarted) {
                        bridge.init();
                        bridge.dispatchEvent("LDJSBridgeServiceReady");
                    }
                    LzLittleGame.getInstance().isWebviewStarted = false;
                    IAddGameListCallBack iAddGameListCallBack = GameListLoader.this.callback;
                    if (iAddGameListCallBack != null) {
                        // Runs on every finished page, whether or not the bridge was initialised.
                        iAddGameListCallBack.onSuccess();
                    }
                }

                @Override
                public void onPageStarted(WebView webView, String str2, Bitmap bitmap) {
                    super.onPageStarted(webView, str2, bitmap);
                    LzLittleGame.getInstance().isWebviewStarted = true;
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    // Any certificate error cancels that load instead of proceeding.
                    sslErrorHandler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String str2) {
                    // URLs starting with ldjsbridge are handed to the bridge and not loaded; all
                    // others get the default handling.
                    if (str2.startsWith("ldjsbridge")) {
                        bridge.handleUrl(str2);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(webView, str2);
                }
            });
            // The decoded indexurl is passed through NetClient.signUrl with an empty string and
            // null before loading.
            this.webView.loadUrl(NetClient.signUrl(this.activity, decode, "", null));
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
            // If adding the view throws, the error is printed and logged, and the web view stays
            // out of the container.
            try {
                AppUtils.showMessage("\u6e38\u620f\u5217\u8868\u6dfb\u52a0\u6210\u529f");
                this.webView.setLayoutParams(layoutParams);
                this.container.addView(this.webView);
            } catch (Exception e2) {
                e2.printStackTrace();
                ErrorLogger.logError(e2, new StringBuilder().append("\u6e38\u620f\u5217\u8868\u6dfb\u52a0\u5f02\u5e38 "));
            }
        }
    }

    @Override
    public void onFailure(Request request, IOException iOException) {
        AppUtils.logError(ErrorLogger.startMessage(" \u6dfb\u52a0\u6e38\u620f\u63a5\u53e3\u5931\u8d25 ").append(iOException.getMessage()).toString());
        IAddGameListCallBack iAddGameListCallBack = this.callback;
        if (iAddGameListCallBack != null) {
            // A non-zero status in onSuccess sends no callback at all; only this IO path reports a
            // failure.
            iAddGameListCallBack.onFailure(-101, ErrorLogger.startMessage("\u8bf7\u6c42\u5931\u8d25 ").append(iOException.getMessage()).toString());
        }
    }
}
