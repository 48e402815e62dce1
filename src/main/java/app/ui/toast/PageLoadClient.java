/*
 * WebViewClient installed by WebViewHelper.setupWebView. When a page finishes, it unblocks network
 * images and calls the pageLoadFinish callback. It then writes app details into the page's
 * localStorage: app version, package name, os, the saved token and the channel. It also logs each
 * loaded resource, keeps every http navigation inside the same WebView and cancels any load that
 * meets an SSL error.
 */
package app.ui.toast;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.AppHolder;
import app.viewmodel.ext.ToastUtils;

import java.util.Objects;

import kotlin.text.StringsKt;

import ui.base.BindingAdapters;

/**
 * Description: 页面加载进度回调
 */
public final class PageLoadClient extends WebViewClient {
    public final WebView webView;
    public final kotlin.jvm.functions.Function0 pageLoadFinish;
    @Override
    public void onPageFinished(WebView view, String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        super.onPageFinished(view, url);
        WebSettings webSettings = webView.getSettings();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
        // setupWebView blocks network images, so images on the page only start loading here, after
        // the main document finishes.
        webSettings.setBlockNetworkImage(false);
        // This runs before the localStorage writes, so the callback cannot rely on those values
        // being set for this load.
        this.pageLoadFinish.invoke();
        //通知H5获取的版本信息
        WebViewHelper helper = WebViewHelper.instance;
        WebView webViewForVersion = this.webView;
        // AppHolder.appContext must be set before any page finishes; if it is null, this throws
        // UninitializedPropertyAccessException.
        Context context = AppHolder.appContext;
        if (context != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo;
            try {
                packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                packageInfo = null;
            }
            String versionName;
            // If the package entry is missing, the version falls back to a fixed placeholder text
            // instead of failing.
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(versionName, "packageInfo.versionName");
            } else {
                versionName = "未知版本";
            }

            helper.setLocalStorageItem(webViewForVersion, "appVersion", versionName);
            WebView webViewForPackage = this.webView;
            Context appContext = AppHolder.appContext;
            if (appContext != null) {
                String packageName = appContext.getPackageName();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageName, "ApplicationUtil.context.packageName");
                helper.setLocalStorageItem(webViewForPackage, "packageName", packageName);
                // The os value is always "1" for this client.
                helper.setLocalStorageItem(this.webView, "os", "1");
                WebView webViewForToken = this.webView;
                Objects.requireNonNull(helper);
                // The token comes from the preference created with key "user_token" and default
                // "", read through the mToken property reference at index 0.
                String token = (String) WebViewHelper.tokenPref.getValue(WebViewHelper.properties[0]);
                helper.setLocalStorageItem(webViewForToken, "token", token);
                WebView webViewForChannel = this.webView;
                String channel = BindingAdapters.getChannel();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(channel, "ChannelUtils.getChannel()");
                helper.setLocalStorageItem(webViewForChannel, "channel", channel);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        ToastUtils.logVerbose("资源加载：" + url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            return true;
        }
        if (!StringsKt.startsWith(url, "http", false) && !StringsKt.startsWith(url, "https", false)) {
            return true;
        }
        if (view != null) {
            view.loadUrl(url);
        }
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling rejects the certificate and stops the load, so the page never proceeds past
        // an SSL error.
        if (handler != null) {
            handler.cancel();
        }
    }

    public PageLoadClient(WebView webView, kotlin.jvm.functions.Function0<kotlin.Unit> pageLoadFinish) {
        super();
        this.webView = webView;
        this.pageLoadFinish = pageLoadFinish;
    }
}
