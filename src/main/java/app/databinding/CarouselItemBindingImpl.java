/*
 * Fills a carousel row from a RespCarouselBean.InnerBean. setItem stores the bean, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * the bits under the lock. If either bit was set, it reads the bean's avatar, time, icon, money,
 * nickname and title and passes each to BindingAdapters for the matching view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.syvavan.kuwanapp.R;

import ui.base.BindingAdapters;

public class CarouselItemBindingImpl extends CarouselItemBinding  {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Only the next arrow has an id entry, at slot 7. The other slots hold views bound to data,
    // whose layout tags the constructor clears.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_next, 7);
  }
  @NonNull
  public final android.widget.TextView tvTime;
  @NonNull
  public final android.widget.TextView tvMoney;
  @NonNull
  public final android.widget.ImageView ivIcon;

  public CarouselItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots, as the private constructor reads them: 0 root, 1 avatar, 2 nickname, 3 time, 4
    // title, 5 money, 6 icon, 7 next arrow.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private CarouselItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.cllRoot.setTag(null);
    this.ivAvatar.setTag(null);
    this.tvTime = (android.widget.TextView) bindings[3];
    this.tvTime.setTag(null);
    this.tvMoney = (android.widget.TextView) bindings[5];
    this.tvMoney.setTag(null);
    this.ivIcon = (android.widget.ImageView) bindings[6];
    this.ivIcon.setTag(null);
    this.tvTitle.setTag(null);
    this.tvNickname.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 forces a refresh even when no item has been set. executeBindings then writes
        // null to every view.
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
        // Id 1 is the item variable, the same id setItem reports through notifyPropertyChanged.
        // Any other id returns false.
        if (1 == variableId) {
            setItem((cn.syvavan.kuwanapp.bean.response.RespCarouselBean.InnerBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.syvavan.kuwanapp.bean.response.RespCarouselBean.InnerBean Item) {
        this.mItem = Item;
        synchronized(this) {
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
        synchronized(this) {
            // Copying and then clearing under one lock means a setItem that arrives during the
            // view updates sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avter = null;
        java.lang.String time = null;
        java.lang.String icon = null;
        java.lang.String money = null;
        java.lang.String nickName = null;
        cn.syvavan.kuwanapp.bean.response.RespCarouselBean.InnerBean Item = mItem;
        java.lang.String title = null;

        // Mask 0x3 covers the item bit and the refresh bit. For example, after setItem alone
        // dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the values are read. A null item leaves
        // all six strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Item != null) {
                    // read Item.avter
                    avter = Item.getAvter();
                    // read Item.time
                    time = Item.getTime();
                    // read Item.icon
                    icon = Item.getIcon();
                    // read Item.money
                    money = Item.getMoney();
                    // read Item.nickName
                    nickName = Item.getNickName();
                    // read Item.title
                    title = Item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadImage(this.ivAvatar, avter, true, false, 0.0f);
            BindingAdapters.setText(this.tvTime, time);
            BindingAdapters.setText(this.tvMoney, money);
            // The avatar and the icon use different boolean and float arguments to loadImage.
            BindingAdapters.loadImage(this.ivIcon, icon, false, true, 8.0f);
            BindingAdapters.setText(this.tvTitle, title);
            BindingAdapters.setText(this.tvNickname, nickName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
