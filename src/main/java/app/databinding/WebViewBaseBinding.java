/*
 * Abstract holder for a web page screen binding. It keeps the LollipopFixedBridgeWebView that a
 * subclass finds in the inflated layout and has no bound values.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.syvavan.kuwanapp.widgets.LollipopFixedBridgeWebView;

public abstract class WebViewBaseBinding extends ViewDataBinding {
  @NonNull
  public final LollipopFixedBridgeWebView webView;

  public WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LollipopFixedBridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
