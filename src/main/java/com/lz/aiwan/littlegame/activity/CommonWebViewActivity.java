/*
 * Hosts a WebView page opened from an intent, using either a direct "url" extra or a "gid" extra
 * that a game-detail request turns into a URL. onCreate inflates the layout and calls initViews,
 * which sets up the WebView, installs the JsBridge and starts the load. If neither extra is
 * present, the activity finishes at once. The WebViewClient drives shared state: pageLoading gates
 * bridge setup, the refresh spinner is cleared when a page finishes, and ldjsbridge URLs go to the
 * bridge instead of being navigated. Each onResume notifies the page and reapplies the
 * edge-to-edge, transparent status bar.
 */
package com.lz.aiwan.littlegame.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.utils.ResWebView;
import com.lz.aiwan.littlegame.utils.VerticalSwipeRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import common.util.ErrorLogger;

import app.game.ActivityProvider;
import app.game.BaseActivity;
import app.game.JsBridge;
import app.game.NetClient;
import app.game.StatusBarUtil;
import common.util.AppUtils;

/**
 * 通过url打开网页
 */
public class CommonWebViewActivity extends BaseActivity implements View.OnClickListener, ActivityProvider, SwipeRefreshLayout.OnRefreshListener {
    public int _talking_data_codeless_plugin_modified;
    /**
     * Set true in onPageStarted and false in onPageFinished, so the bridge is initialised and
     * LDJSBridgeServiceReady is dispatched once per started load, never on a finish that had no
     * start before it.
     */
    public boolean pageLoading = false;
    public ResWebView webView;
    public JsBridge jsBridge;
    public TextView titleView;
    public VerticalSwipeRefreshLayout refreshLayout;
    public RelativeLayout backButton;
    /**
     * Holds the non-empty stoprefresh query value of the last signed URL that was loaded;
     * otherwise it keeps its previous value, which starts as null.
     */
    public String stopRefreshFlag;
    /**
     * Bound to the main looper so the delayed spinner reset posted by onRefresh runs on the UI
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // Posted through the WebView so the JavaScript call to the page's pageViewDidAppear
            // function runs from its UI queue after onResume returns; this happens on every
            // resume, including the first one.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:pageViewDidAppear()");
                }
            });
        }
        setImmersiveMode(this);
        // 状态栏透明，内容延伸到状态栏下方
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // The first child of the content frame is the inflated layout. Turning off
        // fitsSystemWindows and requesting insets again lets it draw under the transparent status
        // bar, which is why initViews pads the title bar.
        View contentView = ((ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT)).getChildAt(0);
        if (contentView != null) {
            ViewCompat.setFitsSystemWindows(contentView, false);
            ViewCompat.requestApplyInsets(contentView);
        }
        StatusBarUtil.setStatusBarLightMode(this, true);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Splits the text after the first '?' on '&' and keeps only key=value pairs where both sides
     * are non-empty; values are not URL-decoded. Example: "p?a=1&b=&c=x=y&d" gives {a=1}, because
     * "b=" splits into one element, "c=x=y" into three, and "d" has no '='. Without a '?', indexOf
     * gives -1, so the whole string is parsed. Null or blank input gives an empty map.
     */
    public final Map parseQuery(String url) {
        Map<String, String> paraMap = new HashMap<>();

        if (url != null && !"".equals(url.trim())) {
            int indexOfStart = url.indexOf("?");
            String params = url.substring((indexOfStart + 1), url.length());

            // Appending '&' keeps a single parameter on the same split path; split drops the
            // trailing empty element, so "a=1&" yields just "a=1".
            if (params.indexOf("&") == -1) {//没匹配到 &符号进行解析 说明只有一个参数
                params = params + "&";
            }

            String[] paArrStrArr = params.split("&");
            for (int i = 0; i < paArrStrArr.length; i++) {
                String paramKeyValue = paArrStrArr[i];
                if (paramKeyValue == null || "".equals(paramKeyValue.trim())) {
                    continue;
                }

                if (paramKeyValue.indexOf("=") != -1) {
                    String[] paramKeyValueSplit = paramKeyValue.split("=");
                    if (paramKeyValueSplit.length != 2) {
                        continue;
                    }
                    if (TextUtils.isEmpty(paramKeyValueSplit[0]) || TextUtils.isEmpty(paramKeyValueSplit[1])) {
                        continue;
                    }
                    paraMap.put(paramKeyValueSplit[0], paramKeyValueSplit[1]);
                }
            }
        }
        return paraMap;
    }

    //开启沉浸式模式
    public final void setImmersiveMode(Activity act) {
        // Hides the navigation and status bars with sticky immersive behaviour, so bars revealed
        // by a swipe hide again by themselves; a null activity is ignored.
        if (act == null)
            return;
        act.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Must run after setContentView because every view is found by id. The WebViewClient is
     * installed before the first loadUrl, so page callbacks and ldjsbridge routing already apply
     * to the initial load.
     */
    public final void initViews() {
        RelativeLayout rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        // Top padding equal to the status bar height keeps the title clear of the transparent
        // status bar that onResume lets content draw under.
        rlTitle.setPadding(0, StatusBarUtil.getStatusBarHeight(CommonWebViewActivity.this), 0, 0);
        refreshLayout = (VerticalSwipeRefreshLayout) findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(this);
        backButton = (RelativeLayout) findViewById(R.id.rl_aiwan_back);
        backButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        titleView = (TextView) findViewById(R.id.top_title);
        webView = findViewById(R.id.mywebview);
        WebSettings settings = webView.getSettings();
        NetClient.appendUserAgentToken(this, webView);
        settings.setSavePassword(false);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);// 可任意比例缩放。大视图模式
        settings.setLoadWithOverviewMode(true);// 和setUseWideViewPort(true)一起解决网页自适应问题
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置是否允许JavaScript打开新窗口
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setBuiltInZoomControls(true);
        settings.setSaveFormData(true);
        settings.setSupportZoom(false);
        // Every load skips the HTTP cache, so a pull-to-refresh reload fetches the page again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);


        // 设置字符编码
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setTextZoom(100);//防止字体随系统字体大小设置二变更
        //解决webview不能加载https和http混合的内容
        try {
            // Compatibility mode lets an https page load some http subresources; the try keeps
            // setup going if this call throws.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.setWebChromeClient(new WebChromeClient() {
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                if (pageLoading) {
                    // jsBridge is created below, before any loadUrl, so it exists by the time a
                    // page finishes.
                    jsBridge.init();//native桥接器初始化完成
                    jsBridge.dispatchEvent("LDJSBridgeServiceReady");//native返回一个事件给html，html可以通过此事件来判断桥接器是否已经初始化
                }
                pageLoading = false;
                if (titleView != null) {
                    // Shows the document title of the page that has just finished loading.
                    titleView.setText(view.getTitle());
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageLoading = true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling rejects the resource whose certificate failed validation instead of
                // proceeding with it.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // ldjsbridge 协议交给桥接器处理
                if (url.startsWith("ldjsbridge")) {
                    jsBridge.handleUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Created only once and given this WebView, this activity and the name PluginConfig.json.
        if (jsBridge == null) {
            jsBridge = new JsBridge(webView, this, "PluginConfig.json");
        }
        String url = getIntent().getStringExtra("url");
        String gameId = getIntent().getStringExtra("gid");
        // With neither extra there is nothing to load, so the page closes; a non-empty url takes
        // priority over gid when both are given.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(gameId)) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // The extra is URL-decoded, then passed through NetClient.signUrl; the signed result
            // is both scanned for stoprefresh and loaded.
            String tUrl = URLDecoder.decode(url);
            String signUrl = NetClient.signUrl(this, tUrl, "", null);
            Map map = parseQuery(signUrl);
            if (map != null && !TextUtils.isEmpty((String) map.get("stoprefresh"))) {
                this.stopRefreshFlag = (String) map.get("stoprefresh");
            }
            webView.loadUrl(signUrl);
        } else {
            this.loadGameDetail(gameId);
        }
    }

    /**
     * Resolves a game id to a page URL with an asynchronous form POST (action=getGameDetail,
     * gid=id). Only a status of "0" with a non-empty pageurl leads to a load, which is handled
     * like the url extra. An empty body, unparseable JSON, any other status, a missing pageurl or
     * a network failure all finish the activity.
     */
    public final void loadGameDetail(final String gameId) {
        if (TextUtils.isEmpty(gameId)) {
            finish();
            return;
        }
        String gameDetailUrl = "https://gapi.gamehost.example//api/h5game.ashx";
        NetClient.postFormAsync(this, gameDetailUrl, ErrorLogger.buildParams("action", "getGameDetail", "gid", gameId), "", new NetClient.ResultCallback() {
            @Override
            public void onSuccess(String response) throws JSONException {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = AppUtils.parseJson(response);
                    if (jsonObject != null) {
                        String status = jsonObject.getString("status");
                        if (!"0".equals(status)) {
                            finish();
                            return;
                        }
                        String pageUrl = "";
                        if (jsonObject.has("pageurl")) {
                            pageUrl = jsonObject.getString("pageurl");
                        }
                        if (!TextUtils.isEmpty(pageUrl)) {
                            String tUrl = URLDecoder.decode(pageUrl);
                            String signUrl = NetClient.signUrl(CommonWebViewActivity.this, tUrl, "", null);
                            Map map = parseQuery(signUrl);
                            if (map != null && !TextUtils.isEmpty((String) map.get("stoprefresh"))) {
                                stopRefreshFlag = (String) map.get("stoprefresh");
                            }
                            webView.loadUrl(signUrl);
                            return;
                        }
                    }
                }
                finish();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                finish();
            }

        });
    }

    public final void reloadPage() {
        // Reloads whatever URL is current; nothing happens until a page has a URL.
        if (webView != null && !TextUtils.isEmpty(webView.getUrl())) {
            webView.loadUrl(webView.getUrl());
        }
    }

    @Override
    public Context getContext() {
        // Gives ActivityProvider callers the application context rather than this activity.
        return getApplicationContext();
    }

    @Override
    public void onClick(View v) {
        // Only the back layout registers this listener, and tapping it closes the page.
        if (v.getId() == R.id.rl_aiwan_back) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_webview);
        initViews();
    }


    @Override
    public void onRefresh() {
        // Reloads the page and clears the spinner after 3000 ms whether or not loading has ended;
        // onPageFinished may clear it sooner. Without a WebView, the spinner is left running.
        if (webView != null) {
            reloadPage();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }, 3000);
        }
    }
}
