/*
 * Shows one share option from a ShareBean. setShareInfo stores the bean, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings takes and clears the flags
 * under the lock, then loads the bean's icon into the image view and its name into the text view.
 * All three views are found by their layout tags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import cn.syvavan.kuwanapp.bean.other.ShareBean;

import ui.base.BindingAdapters;

public class ShareItemBindingImpl extends ShareItemBinding {

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.ImageView mboundView1;
  @NonNull
  public final android.widget.TextView mboundView2;

  public ShareItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root LinearLayout in 0, the icon image in 1 and the name text in 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private ShareItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Registers the binding on the root under the data binding tag id so it can be found from the
    // view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L forces one pass over both views even before any ShareBean has been set.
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
    // 1 matches the property id passed to notifyPropertyChanged in setShareInfo; any other id
    // returns false.
    if (1 == variableId) {
      setShareInfo((ShareBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShareInfo(@Nullable ShareBean ShareInfo) {
    this.mShareInfo = ShareInfo;
    synchronized(this) {
      // OR-ing leaves other pending bits in place, so one executeBindings pass covers every change
      // made since the last one.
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
    // Flags are copied and cleared together under the lock, so a setShareInfo call that lands
    // mid-pass schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String shareInfoName = null;
    ShareBean shareInfo = mShareInfo;
    java.lang.Object shareInfoIcon = null;

    // Example: dirtyFlags 0x2 after invalidateAll gives 0x2 & 0x3 non-zero, so the bean is read
    // even when it is null.
    if ((dirtyFlags & 0x3L) != 0) {



      // A null bean leaves both the name and the icon null.
      if (shareInfo != null) {
        // read (shareInfo.Name)
        shareInfoName = shareInfo.getName();
        // read (shareInfo.Icon)
        shareInfoIcon = shareInfo.getIcon();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The icon is read as a plain Object and passed to loadImage as is, with fixed arguments
      // false, false and 0.0f.
      BindingAdapters.loadImage(this.mboundView1, shareInfoIcon, false, false, 0.0f);
      BindingAdapters.setText(this.mboundView2, shareInfoName);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): shareInfo
      flag 1 (0x2L): null
    flag mapping end*/
}
