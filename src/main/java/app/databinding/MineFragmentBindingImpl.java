/*
 * Fills the mine screen from a RespUserInfoBean. setUserInfo stores the bean, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets 0x2. executeBindings takes and clears those bits
 * under the lock, reads nickname, code, gold values and avatar from the bean, then writes them
 * through BindingAdapters into the avatar image and four text views. Views that appear only in the
 * id map are found and exposed, but nothing is bound to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespUserInfoBean;

import ui.base.BindingAdapters;

public class MineFragmentBindingImpl extends MineFragmentBinding {

  @Nullable
  public static final SparseIntArray sViewIdMap;

  static {
    // Ids with no binding expression get slots 6 to 12. The root is in slot 0 and the five bound
    // views in slots 1 to 5, which is why mapBindings is told 13 slots.
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(R.id.cll_person_info, 6);
    sViewIdMap.put(R.id.cl_balance, 7);
    sViewIdMap.put(R.id.tv_top_title, 8);
    sViewIdMap.put(R.id.tv_withdraw, 9);
    sViewIdMap.put(R.id.rv_top_menu, 10);
    sViewIdMap.put(R.id.banner, 11);
    sViewIdMap.put(R.id.rv_bottom_menu, 12);
  }

  // views
  @NonNull
  public final androidx.core.widget.NestedScrollView mboundView0;
  @NonNull
  public final android.widget.TextView mboundView2;
  @NonNull
  public final android.widget.TextView mboundView3;
  @NonNull
  public final android.widget.TextView mboundView5;

  public MineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewIdMap));
  }
  private MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.youth.banner.Banner) bindings[11]
        , (com.lihang.ShadowLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    // Bound views have their lookup tag reset to null once found; the id-mapped views need no such
    // reset.
    this.ivAvatar.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.tvGoldNum.setTag(null);
    // Registers the binding on the root under the data binding tag id so the library can find it
    // from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L requests a full rebind and lies inside the 0x3L mask that executeBindings checks.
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
    // 6 is the same property id that setUserInfo passes to notifyPropertyChanged; other ids return
    // false with no change.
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
      // OR-ing keeps any bit already pending, so a setter call after invalidateAll still leads to
      // one combined rebind.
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
    // Reading and zeroing the flags in one locked block means changes made while views update set
    // new bits rather than being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String userInfoGetNickName = null;
    java.lang.String userInfoCode = null;
    java.lang.String userInfoId = null;
    RespUserInfoBean userInfo = mUserInfo;
    java.lang.String userInfoGoldMoney = null;
    java.lang.String userInfoAvatar = null;
    java.lang.String userInfoGoldNumber = null;

    // Example: after only setUserInfo, dirtyFlags is 0x1, and 0x1 & 0x3 is 0x1, so the values are
    // read; with 0 nothing below runs.
    if ((dirtyFlags & 0x3L) != 0) {



      // With a null userInfo all values stay null, and the ID text becomes "ID null", because
      // string concatenation turns a null code into the word null.
      if (userInfo != null) {
        // read userInfo.getNickName()
        userInfoGetNickName = userInfo.getNickName();
        // read userInfo.getCode()
        userInfoCode = userInfo.getCode();
        // read userInfo.getGoldMoney()
        userInfoGoldMoney = userInfo.getGoldMoney();
        // read userInfo.Avatar
        userInfoAvatar = userInfo.getAvatar();
        // read userInfo.getGoldNum()
        userInfoGoldNumber = userInfo.getGoldNum();
      }
      // read "ID " + userInfo.getCode()
      userInfoId = "ID " + userInfoCode;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The avatar is loaded with fixed arguments true, false and 0.0f; a null avatar value is
      // passed on unchanged.
      BindingAdapters.loadImage(this.ivAvatar, userInfoAvatar, true, false, 0.0f);
      BindingAdapters.setText(this.mboundView2, userInfoGetNickName);
      // Example: a code of "1024" is shown as "ID 1024".
      BindingAdapters.setText(this.mboundView3, userInfoId);
      BindingAdapters.setText(this.mboundView5, userInfoGoldMoney);
      BindingAdapters.setText(this.tvGoldNum, userInfoGoldNumber);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): userInfo
      flag 1 (0x2L): null
    flag mapping end*/
}
