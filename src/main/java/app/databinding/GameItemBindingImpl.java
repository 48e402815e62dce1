/*
 * Fills a game list item from a RespGameListBean. setGameInfo stores the bean, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings then takes and clears
 * the flags under the lock, reads the bean's strings and pushes them through BindingAdapters into
 * the logo, title, subtitle and three further text views. It hides the remark view whenever the
 * remark is empty.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import cn.syvavan.kuwanapp.bean.response.RespGameListBean;

import ui.base.BindingAdapters;

public class GameItemBindingImpl extends GameItemBinding3 {

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  public final android.widget.TextView mboundView4;
  @NonNull
  public final android.widget.TextView mboundView5;
  @NonNull
  public final android.widget.TextView mboundView6;

  public GameItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No id map is passed, so all seven slots (root in slot 0, the bound views in 1 to 6) are
    // filled from the layout's binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
  }
  private GameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Each bound view's tag is reset to null once the view has been found, so no lookup tag stays
    // on it.
    this.logoImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.subTitleText.setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Schedules one full bind so the views are set even if setGameInfo is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is the whole-layout bit; executeBindings treats it like a gameInfo change because
        // both bits fall inside its 0x3L mask.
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
    // 1 is the same property id that setGameInfo passes to notifyPropertyChanged; any other id is
    // refused with false and nothing changes.
    if (1 == variableId) {
      setGameInfo((RespGameListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGameInfo(@Nullable RespGameListBean GameInfo) {
    this.mGameInfo = GameInfo;
    synchronized(this) {
      // OR-ing keeps bits that are already pending, such as 0x2L from invalidateAll, so one rebind
      // covers both.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags in one locked step means a setter called during this pass
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String gameInfoDesc = null;
    java.lang.String gameInfoRemark = null;
    int mboundView5VISIBLEGONE = 0;
    java.lang.String gameInfoLogo = null;
    RespGameListBean gameInfo = mGameInfo;
    java.lang.String gameInfoTotalMsg = null;
    java.lang.String gameInfoSubTitle = null;
    java.lang.String gameInfoTitle = null;
    boolean gameInfoRemarkIsEmpty = false;

    // Example: after only setGameInfo, dirtyFlags is 0x1 and 0x1 & 0x3 is non-zero, so the values
    // are read; with no bit set nothing runs and the views keep their contents.
    if ((dirtyFlags & 0x3L) != 0) {



      // With a null bean every string stays null, and TextUtils.isEmpty(null) is true, so the
      // remark view goes GONE.
      if (gameInfo != null) {
        // read gameInfo.getDesc()
        gameInfoDesc = gameInfo.getDesc();
        // read gameInfo.Remark
        gameInfoRemark = gameInfo.getRemark();
        // read gameInfo.TotalMsg
        gameInfoTotalMsg = gameInfo.getTotalMsg();
        // read gameInfo.Logo
        gameInfoLogo = gameInfo.getLogo();
        // read gameInfo.SubTitle
        gameInfoSubTitle = gameInfo.getSubTitle();
        // read gameInfo.Title
        gameInfoTitle = gameInfo.getTitle();
      }
        // read TextUtils.isEmpty(gameInfo.Remark)
        gameInfoRemarkIsEmpty = android.text.TextUtils.isEmpty(gameInfoRemark);
      if((dirtyFlags & 0x3L) != 0) {
        if(gameInfoRemarkIsEmpty) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read TextUtils.isEmpty(gameInfo.Remark) ? View.GONE : View.VISIBLE
        mboundView5VISIBLEGONE = ((gameInfoRemarkIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The logo is passed with fixed arguments false, true and 8.0f; a null logo value is passed
      // on as is.
      BindingAdapters.loadImage(this.logoImage, gameInfoLogo, false, true, 8.0f);
      BindingAdapters.setText(this.mboundView4, gameInfoDesc);
      // Example: a remark of "" or null gives GONE and "New" gives VISIBLE; the text below is set
      // either way.
      this.mboundView5.setVisibility(mboundView5VISIBLEGONE);
      BindingAdapters.setText(this.mboundView5, gameInfoRemark);
      BindingAdapters.setText(this.mboundView6, gameInfoTotalMsg);
      BindingAdapters.setText(this.subTitleText, gameInfoSubTitle);
      BindingAdapters.setText(this.titleText, gameInfoTitle);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): gameInfo
      flag 1 (0x2L): null
      flag 2 (0x4L): TextUtils.isEmpty(gameInfo.Remark) ? View.GONE : View.VISIBLE
      flag 3 (0x8L): TextUtils.isEmpty(gameInfo.Remark) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
