/*
 * Base binding for the mine screen: it keeps references to a Banner, the personal info block, the
 * avatar, two menu RecyclerViews and three text views. It also holds the bindable RespUserInfoBean
 * that setUserInfo passes to a subclass, which fills the avatar, nickname, code and gold fields
 * from it.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.syvavan.kuwanapp.bean.response.RespUserInfoBean;

import com.lihang.ShadowLayout;
import com.youth.banner.Banner;

public abstract class MineFragmentBinding extends ViewDataBinding {

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout cllPersonInfo;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView rvBottomMenu;

  @NonNull
  public final RecyclerView rvTopMenu;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Current user data, null until setUserInfo is called; the subclass reads it again on each
   * rebind.
   */
  @Bindable
  public RespUserInfoBean mUserInfo;

  public MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ShadowLayout clBalance, ConstraintLayout cllPersonInfo, ImageView ivAvatar,
      RecyclerView rvBottomMenu, RecyclerView rvTopMenu, TextView tvGoldNum,
      TextView tvTopTitle, TextView tvWithdraw) {
    // Views arrive already cast from the subclass's bindings array; _localFieldCount is passed
    // through to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.cllPersonInfo = cllPersonInfo;
    this.ivAvatar = ivAvatar;
    this.rvBottomMenu = rvBottomMenu;
    this.rvTopMenu = rvTopMenu;
    this.tvGoldNum = tvGoldNum;
    this.tvTopTitle = tvTopTitle;
    this.tvWithdraw = tvWithdraw;
  }

  public abstract void setUserInfo(@Nullable RespUserInfoBean userInfo);
}
