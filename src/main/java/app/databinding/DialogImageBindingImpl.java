/*
 * Concrete binding for the image dialog: it maps the root ConstraintLayout and two id-marked views
 * into a three-slot array, hands the views to DialogImageBinding, and keeps a dirty mask guarded
 * by the object lock. The layout has no variables, so executeBindings only clears that mask and
 * never updates a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syvavan.kuwanapp.R;

public class DialogImageBindingImpl extends DialogImageBinding {

    @Nullable
    public static final SparseIntArray sViewIdIndices;
    static {
        // Maps view ids to slots in the bindings array; slot 0 holds the root, so the two ids take
        // slots 1 and 2.
        sViewIdIndices = new SparseIntArray();
        sViewIdIndices.put(R.id.fl_container, 1);
        sViewIdIndices.put(R.id.iv_close, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    // dirty bit: 0x1 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
    public DialogImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIdIndices));
    }
    private DialogImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding tag, so a later lookup from
        // the same view returns this instance instead of building a new one.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts any id and returns true without storing the value.
     */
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
}
