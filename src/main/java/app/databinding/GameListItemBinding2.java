/*
 * Abstract binding for a game list row: it holds the logo ImageView, the title TextView and the
 * bindable game bean, and leaves setGameListBean to a subclass that records the bean and requests
 * a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.syvavan.kuwanapp.bean.response.RespGameListBean;

public abstract class GameListItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public RespGameListBean gameListBean;

  public GameListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must assign gameListBean themselves; null is allowed.
   */
  public abstract void setGameListBean(@Nullable RespGameListBean gameListBean);

}
