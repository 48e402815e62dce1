/*
 * Base binding for a screen built around a single LollipopFixedBridgeWebView, exposed as webView,
 * with no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.syvavan.kuwanapp.widgets.LollipopFixedBridgeWebView;

public abstract class WebViewBinding2 extends ViewDataBinding {

  @NonNull
  public final LollipopFixedBridgeWebView webView;

  public WebViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LollipopFixedBridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
