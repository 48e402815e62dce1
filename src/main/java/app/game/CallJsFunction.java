/*
 * Runnable that calls a named global JavaScript function in a ResWebView by loading a javascript:
 * URL. It does nothing if the name is not a function, and any script error is caught by an empty
 * catch.
 */
package app.game;

import com.lz.aiwan.littlegame.utils.ResWebView;

public final class CallJsFunction implements java.lang.Runnable
{
    public final java.lang.String functionName;

    public final ResWebView webView;

    public CallJsFunction(java.lang.String functionName, ResWebView resWebView)
    {
        this.functionName = functionName;
        this.webView = resWebView;
    }

    @Override // java.lang.Runnable
    public void run()
    {
        // functionName is inserted verbatim into the script. For example, "onShow" yields
        // "javascript:try { if (typeof (onShow) == 'function') {onShow()  } ... } catch (e) { }".
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:");
        sb.append("try { ");
        sb.append("if (typeof (");
        sb.append(this.functionName);
        sb.append(") == 'function') {");
        sb.append(this.functionName);
        sb.append("()  }                 } catch (e) {                }");
        this.webView.loadUrl(sb.toString());
    }
}
