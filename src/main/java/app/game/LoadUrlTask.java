/*
 * Runnable that loads a fixed URL into a ResWebView when run, so the load can be posted as a task
 * instead of being called directly.
 */
package app.game;

import com.lz.aiwan.littlegame.utils.ResWebView;

public final class LoadUrlTask implements java.lang.Runnable
{
    public final ResWebView webView;

    public final java.lang.String url;

    public LoadUrlTask(ResWebView resWebView, String url)
    {
        this.webView = resWebView;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.webView.loadUrl(this.url);
    }
}
