/*
 * Fills the withdrawal home layout from a RespWithdrawHomeBean. The constructor maps eight slots,
 * hands seven views to WithdrawHomeBinding and clears the tag of tvGoldNum, the only view bound to
 * data. setWithdrawHome stores the bean, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the bits and writes the bean's gold number into
 * tvGoldNum.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.syvavan.kuwanapp.R;

import ui.base.BindingAdapters;

public class WithdrawHomeBindingImpl extends WithdrawHomeBinding  {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 2 to 7. Slot 0 is the root layout, and slot 1 is filled without an id
    // entry.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cl_balance, 2);
    sViewsWithIds.put(R.id.tv_top_title, 3);
    sViewsWithIds.put(R.id.tv_coin_detail, 4);
    sViewsWithIds.put(R.id.rv_option, 5);
    sViewsWithIds.put(R.id.rv_withdraw_type, 6);
    sViewsWithIds.put(R.id.tv_withdraw, 7);
  }
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public WithdrawHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private WithdrawHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The gold amount view is bound to data, so its layout tag is cleared like the root's.
    this.tvGoldNum.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
        // Id 7 is the withdrawHome variable, matching notifyPropertyChanged(7) in setWithdrawHome.
        // Other ids return false.
        if (7 == variableId) {
            setWithdrawHome((cn.syvavan.kuwanapp.bean.response.RespWithdrawHomeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdrawHome(@Nullable cn.syvavan.kuwanapp.bean.response.RespWithdrawHomeBean Bean) {
        this.withdrawHome = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Taking and zeroing the flags under one lock means a bean set during the update
            // raises a new bit and requests another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goldNum = null;
        cn.syvavan.kuwanapp.bean.response.RespWithdrawHomeBean Bean = withdrawHome;

        // Either bit in mask 0x3 triggers a refresh. After construction the flags are 0x2, and
        // after setWithdrawHome they include 0x1. A null bean leaves goldNum null, and that null
        // is written to the view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Bean != null) {
                    // read Bean.goldNum
                    goldNum = Bean.getGoldNum();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.tvGoldNum, goldNum);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag mapping end*/
}
