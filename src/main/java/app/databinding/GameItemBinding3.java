/*
 * Base binding for a game list item: it keeps the logo image and two text views, and holds the
 * bindable RespGameListBean that a subclass turns into view contents through setGameInfo.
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

public abstract class GameItemBinding3 extends ViewDataBinding {

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Current item data, null until setGameInfo is called; the subclass reads it on each rebind.
   */
  @Bindable
  public RespGameListBean mGameInfo;

  public GameItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, TextView subTitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  public abstract void setGameInfo(@Nullable RespGameListBean gameInfo);
}
