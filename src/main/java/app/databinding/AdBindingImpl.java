/*
 * Binds the ad layout without any variables or expressions. The static id map tells mapBindings
 * which array slot each view goes in, and the private constructor casts those slots into the
 * AdBinding fields. The dirty-flag methods still keep the rebind cycle working, but
 * executeBindings has nothing to write to the views, so it only clears the pending flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.syvavan.kuwanapp.R;

public class AdBindingImpl extends AdBinding {

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 holds the root RelativeLayout, so
   * the five ids fill slots 1 to 5.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.short_content, 1);
    sViewsWithIds.put(R.id.rl, 2);
    sViewsWithIds.put(com.draralio.sdk.ui.R.id.progress_bar, 3);
    sViewsWithIds.put(R.id.iv_float, 4);
    sViewsWithIds.put(com.kwad.sdk.R.id.chronometer, 5);
  }
  // views
  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public AdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for an array of 6 views (slots 0 to 5) and hands it to the private
    // constructor, which does the casting.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private AdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Chronometer) bindings[5]
        , (pl.droidsonroids.gif.GifImageView) bindings[4]
        , (cn.syvavan.kuwanapp.widgets.LoopProgressBar) bindings[3]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root under the data binding tag id, so the library can find the
    // binding again from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only flag defined here; setting it marks a full rebind as pending until
        // executeBindings resets the flags to 0.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
