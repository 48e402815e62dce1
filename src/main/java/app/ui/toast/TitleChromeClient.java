package app.ui.toast;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import s.p.b.l;

/**
 * Description: 页面标题加载交互
 */
public final class TitleChromeClient extends WebChromeClient {
    public final l receiveTitle;

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        s.p.c.h.f(view, "view");
        s.p.c.h.f(title, "title");
        this.receiveTitle.invoke(title);
    }

    public TitleChromeClient(l<? super String, s.j> receiveTitle) {
        super();
        this.receiveTitle = receiveTitle;
    }
}
