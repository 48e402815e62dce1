/*
 * Passes each page title the WebView reports to the receiveTitle function given at construction;
 * JavaScript alerts keep WebChromeClient's default handling.
 */
package app.ui.toast;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

/**
 * Description: 页面标题加载交互
 */
public final class TitleChromeClient extends WebChromeClient {
    public final Function1 receiveTitle;

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // A null title fails this check and throws instead of reaching the callback.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.receiveTitle.invoke(title);
    }

    public TitleChromeClient(Function1<? super String, kotlin.Unit> receiveTitle) {
        super();
        this.receiveTitle = receiveTitle;
    }
}
