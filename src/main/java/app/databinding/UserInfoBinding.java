/*
 * Base binding for a user info screen: it keeps the nickname row and three text views for the
 * getAlipayNickName value and its hints, and holds the bindable RespUserInfoBean that a subclass
 * shows through setUserInfo.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.syvavan.kuwanapp.bean.response.RespUserInfoBean;
import cn.syvavan.kuwanapp.widgets.TitleView;

public abstract class UserInfoBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final TextView alipayNameText;

  @NonNull
  public final TextView alipayHintText;

  @NonNull
  public final TextView weixinHintText;

  /**
   * Current user data, null until setUserInfo is called; read on each rebind.
   */
  @Bindable
  public RespUserInfoBean mUserInfo;

  public UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlNickname, TitleView titleView, TextView alipayNameText,
      TextView alipayHintText, TextView weixinHintText) {
    // Views come in already cast from the subclass; _localFieldCount is passed to ViewDataBinding
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlNickname = rlNickname;
    this.alipayNameText = alipayNameText;
    this.alipayHintText = alipayHintText;
    this.weixinHintText = weixinHintText;
  }

  public abstract void setUserInfo(@Nullable RespUserInfoBean userInfo);
}
