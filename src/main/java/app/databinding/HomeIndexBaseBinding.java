/*
 * Abstract holder for the home screen binding. It keeps the avatar, the menu and reward lists, the
 * tab indicator, the pager and two texts, which a subclass finds in the inflated layout. It also
 * holds two @Bindable values, user info and carousel, which the abstract setters must store and
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.syvavan.kuwanapp.bean.response.RespCarouselBean;
import cn.syvavan.kuwanapp.bean.response.RespUserInfoBean;

import com.lz.aiwan.littlegame.gameview.GameCenterIndexView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class HomeIndexBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final LinearLayout normalLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView rewardList;

  @NonNull
  public final RecyclerView topMenuList;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView signText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Assigning this field directly sets no dirty bit, so the views show the new value only after
   * the next setUserInfo or invalidateAll.
   */
  @Bindable
  public RespUserInfoBean userInfo;

  /**
   * Like userInfo, a direct assignment here is not bound until setCarousel or invalidateAll marks
   * the binding dirty.
   */
  @Bindable
  public RespCarouselBean carousel;

  public HomeIndexBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GameCenterIndexView gameCenterIndexView, ImageView avatarView, LinearLayout normalLayout,
      MagicIndicator magicIndicator, RecyclerView rewardList, RecyclerView topMenuList,
      TextView moreText, TextView signText, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.normalLayout = normalLayout;
    this.magicIndicator = magicIndicator;
    this.rewardList = rewardList;
    this.topMenuList = topMenuList;
    this.moreText = moreText;
    this.signText = signText;
    this.viewPager = viewPager;
  }

  public abstract void setUserInfo(@Nullable RespUserInfoBean userInfo);

  public abstract void setCarousel(@Nullable RespCarouselBean carousel);
}
