/*
 * Exposes a carousel row's views and its bound RespCarouselBean.InnerBean. CarouselItemBindingImpl
 * implements setItem to replace the bean and draw it into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.syvavan.kuwanapp.bean.response.RespCarouselBean;

public abstract class CarouselItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cllRoot;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * The item currently shown. It stays null until setItem is called.
   */
  @Bindable
  public RespCarouselBean.InnerBean mItem;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow the order CarouselItemBindingImpl passes them: root, avatar, next arrow,
   * title, nickname.
   */
  public CarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cllRoot, ImageView ivAvatar, ImageView ivNext, TextView tvTitle,
      TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cllRoot = cllRoot;
    this.ivAvatar = ivAvatar;
    this.tvTitle = tvTitle;
    this.tvNickname = tvNickname;
  }

  public abstract void setItem(@Nullable RespCarouselBean.InnerBean item);
}
