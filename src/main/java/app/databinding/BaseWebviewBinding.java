/*
 * Holds the views of the web page layout: a back icon, the title bar, its title text and the web
 * view. The constructor only stores the views that BaseWebviewBindingImpl finds and passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.syvavan.kuwanapp.widgets.LollipopFixedBridgeWebView;

public abstract class BaseWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LollipopFixedBridgeWebView webView;

  /**
   * The first three arguments go to ViewDataBinding. The views that follow must already be found
   * in the inflated layout.
   */
  public BaseWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RelativeLayout titleView, TextView tvTitle,
      LollipopFixedBridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }
}
