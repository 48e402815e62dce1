/*
 * Singleton of WebView helpers. setupWebView configures a WebView for script-driven pages with DOM
 * storage, a JsBridge exposed as "android" and a TitleChromeClient for titles. It also installs a
 * PageLoadClient that, after each load, calls setLocalStorageItem to push app details into the
 * page. The token preference and its property reference live here and are read by PageLoadClient.
 */
package app.ui.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.jsbridge.JsBridge;
import app.util.AppHolder;
import app.util.PreferenceProperty;

import cn.syvavan.kuwanapp.http.UrlConstainer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * Description: WebView工具类
 */
public final class WebViewHelper {
    /**
     * Index 0 holds the mToken property reference that PageLoadClient passes to
     * tokenPref.getValue.
     */
    public static final kotlin.reflect.KProperty[] properties;

    static {
        kotlin.reflect.KProperty[] propertyArray = new kotlin.reflect.KProperty[1];
        MutablePropertyReference1Impl tokenProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebViewHelper.class), "mToken", "getMToken()Ljava/lang/String;");
        propertyArray[0] = tokenProperty;
        properties = propertyArray;
    }

    public static final WebViewHelper instance = new WebViewHelper();

    /**
     * token读写属性
     */
    public static final PreferenceProperty tokenPref = new PreferenceProperty("user_token", "");

    /**
     * 加载页面地址并加入packageName字段
     */
    public void loadUrlWithPackageName(WebView webView,String url){
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "webView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        Context context = AppHolder.appContext;
        // Throws UninitializedPropertyAccessException if the app context was never set.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // The map goes to loadUrl as extra HTTP request headers, so the package name travels as a
        // "packagename" header rather than in the URL.
        Map<String,String> params=new HashMap<>(MapsKt.mapCapacity(1));
        params.put("packagename",context.getPackageName());
        webView.loadUrl(url,params);
    }

    /**
     * 初始化WebView
     *
     * @param webView WebView
     * @param receiveTitle 页面标题变更
     * @param pageLoadFinish 页面进度加载完毕
     */
    @SuppressLint("JavascriptInterface")
    public void setupWebView(Context context, WebView webView,kotlin.jvm.functions.Function0<kotlin.Unit> pageLoadFinish,kotlin.jvm.functions.Function1<? super String, kotlin.Unit> receiveTitle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "webView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageLoadFinish, "pageLoadFinish");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiveTitle, "receiveTitle");
        // PageLoadClient gets the same WebView so it can write localStorage into it after each
        // load.
        webView.setWebViewClient(new PageLoadClient(webView,pageLoadFinish));
        WebSettings webSettings = webView.getSettings();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //混合内容只允许图片等被动内容
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webSettings.setUseWideViewPort(true);
        // DOM storage must be on for the localStorage writes in setLocalStorageItem to work.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        // Network images stay blocked until PageLoadClient.onPageFinished turns them back on.
        webSettings.setBlockNetworkImage(true);
        webSettings.setDomStorageEnabled(true);
        // -1 is WebSettings.LOAD_DEFAULT: cached resources are used while valid, otherwise they
        // are fetched from the network.
        webSettings.setCacheMode(-1);
        HashMap bridgeMap = new HashMap();
        JsBridge bridge = new JsBridge(context, bridgeMap);
        // Page scripts reach the bridge as window.android.
        webView.addJavascriptInterface(bridge, "android");
        webView.setWebChromeClient(new TitleChromeClient(receiveTitle));
        // Remote debugging is a process-wide static setting here, and it follows the SHOW_LOG
        // flag.
        WebView.setWebContentsDebuggingEnabled(UrlConstainer.SHOW_LOG);

    }

    /**
     * 设置LocalStorage
     */
    public void setLocalStorageItem(WebView webView,String key,String value){
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "webView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        // key and value are quoted as JS string literals so they cannot inject script
        webView.evaluateJavascript("window.localStorage.setItem(" + JSONObject.quote(key) + "," + JSONObject.quote(value) + ");", null);
    }
}
