/*
 * Fills a user info screen from a RespUserInfoBean. setUserInfo stores the bean, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes and clears the
 * flags under the lock, then sets the avatar and nickname. For each of the two account names it
 * shows either the name view or its hint view, depending on whether the name is empty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespUserInfoBean;

import ui.base.BindingAdapters;

public class UserInfoBindingImpl extends UserInfoBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleView, 7);
    sViewsWithIds.put(R.id.rl_nickname, 8);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.ImageView mboundView1;
  @NonNull
  public final android.widget.TextView mboundView2;
  @NonNull
  public final android.widget.TextView mboundView6;

  public UserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots in all, matching the highest mapped slot, 8, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order matters: 4 is the getAlipayNickName text, 3 its hint, and 5 the weixin hint; slot
    // 6, the weixin name, is kept in mboundView6.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[8]
        , (cn.syvavan.kuwanapp.widgets.TitleView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    // Each bound view's lookup tag is reset to null once the view has been found.
    this.alipayHintText.setTag(null);
    this.alipayNameText.setTag(null);
    this.weixinHintText.setTag(null);
    // Stores the binding on the root under the data binding tag id so it can be looked up from the
    // view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L triggers a full bind, so every view gets a visibility even if setUserInfo is never
        // called.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6 is the same property id passed to notifyPropertyChanged in setUserInfo; other ids return
    // false and change nothing.
    if (6 == variableId) {
      setUserInfo((RespUserInfoBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUserInfo(@Nullable RespUserInfoBean UserInfo) {
    this.mUserInfo = UserInfo;
    synchronized(this) {
      // OR-ing keeps pending bits such as 0x2L, so one rebind covers both requests.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags in one locked block lets a setter called during this pass set
    // new bits for another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int alipayHintTextAndroidVisibleGone = 0;
    int alipayNameTextAndroidVisibleGone = 0;
    int weixinHintTextAndroidVisibleGone = 0;
    int mboundView6AndroidVisibleGone = 0;
    java.lang.String userInfoGetNickName = null;
    boolean userInfoAlipayNickNameIsEmpty = false;
    java.lang.String userInfoAvatar = null;
    java.lang.String userInfoAlipayNickName = null;
    java.lang.String userInfoWeixinNickName = null;
    RespUserInfoBean userInfo = mUserInfo;
    boolean userInfoWeixinNickNameIsEmpty = false;

    // Example: dirtyFlags 0x1 after setUserInfo, and 0x1 & 0x3 is non-zero, so all values and
    // visibilities are recomputed.
    if ((dirtyFlags & 0x3L) != 0) {



      // With a null userInfo both names stay null, TextUtils.isEmpty returns true for each, and so
      // both hints show while both name views go GONE.
      if (userInfo != null) {
        // read userInfo.getNickName()
        userInfoGetNickName = userInfo.getNickName();
        // read userInfo.Avatar
        userInfoAvatar = userInfo.getAvatar();
        // read userInfo.getAlipayNickName()
        userInfoAlipayNickName = userInfo.getAlipayNickName();
        // read userInfo.WeixinNickName
        userInfoWeixinNickName = userInfo.getWeixinNickName();
      }
        // read TextUtils.isEmpty(userInfo.WeixinNickName)
        userInfoWeixinNickNameIsEmpty = android.text.TextUtils.isEmpty(userInfoWeixinNickName);
        // read TextUtils.isEmpty(userInfo.getAlipayNickName())
        userInfoAlipayNickNameIsEmpty = android.text.TextUtils.isEmpty(userInfoAlipayNickName);
      if((dirtyFlags & 0x3L) != 0) {
        if(userInfoWeixinNickNameIsEmpty) {
            dirtyFlags |= 0x8L;
                  dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x4L;
                  dirtyFlags |= 0x10L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(userInfoAlipayNickNameIsEmpty) {
            dirtyFlags |= 0x80L;
                  dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x40L;
                  dirtyFlags |= 0x100L;
        }
      }


        // read TextUtils.isEmpty(userInfo.WeixinNickName) ? View.VISIBLE : View.GONE
        weixinHintTextAndroidVisibleGone = ((userInfoWeixinNickNameIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read TextUtils.isEmpty(userInfo.WeixinNickName) ? View.GONE : View.VISIBLE
        mboundView6AndroidVisibleGone = ((userInfoWeixinNickNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read TextUtils.isEmpty(userInfo.getAlipayNickName()) ? View.VISIBLE : View.GONE
        alipayHintTextAndroidVisibleGone = ((userInfoAlipayNickNameIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read TextUtils.isEmpty(userInfo.getAlipayNickName()) ? View.GONE : View.VISIBLE
        alipayNameTextAndroidVisibleGone = ((userInfoAlipayNickNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Each name view and its hint take opposite visibilities. Example: a weixin name of "Tom"
    // shows mboundView6 and hides weixinHintText, while an empty alipay name hides alipayNameText
    // and shows alipayHintText.
    if ((dirtyFlags & 0x3L) != 0) {

      // The avatar is passed with fixed arguments true, false and 0.0f; a null avatar value is
      // passed on unchanged.
      BindingAdapters.loadImage(this.mboundView1, userInfoAvatar, true, false, 0.0f);
      BindingAdapters.setText(this.mboundView2, userInfoGetNickName);
      // The text is set even when the view is about to be hidden, so it always matches the current
      // bean.
      BindingAdapters.setText(this.mboundView6, userInfoWeixinNickName);
      this.mboundView6.setVisibility(mboundView6AndroidVisibleGone);
      BindingAdapters.setText(this.alipayNameText, userInfoAlipayNickName);
      this.alipayNameText.setVisibility(alipayNameTextAndroidVisibleGone);
      this.alipayHintText.setVisibility(alipayHintTextAndroidVisibleGone);
      this.weixinHintText.setVisibility(weixinHintTextAndroidVisibleGone);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): userInfo
      flag 1 (0x2L): null
      flags 2-5 (0x4L-0x20L): TextUtils.isEmpty(userInfo.WeixinNickName)
      flags 6-9 (0x40L-0x200L): TextUtils.isEmpty(userInfo.getAlipayNickName())
    flag mapping end*/
}
