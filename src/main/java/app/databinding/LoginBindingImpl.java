/*
 * Maps the login layout and draws its logo. The id table finds five views by resource id, while
 * the logo ImageView is found by its binding tag at slot 1. Construction marks the binding dirty,
 * and executeBindings loads the launcher icon into the logo whenever bit 0x1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syvavan.kuwanapp.R;

import ui.base.BindingAdapters;

public class LoginBindingImpl extends LoginBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is missing from this table because the logo is found through its binding tag, not
        // its id.
        sViewsWithIds.put(R.id.ll_wx_login, 2);
        sViewsWithIds.put(R.id.tv_phone_login, 3);
        sViewsWithIds.put(R.id.cb_agree, 4);
        sViewsWithIds.put(R.id.tv_register_protocol, 5);
        sViewsWithIds.put(R.id.tv_privacy_protocol, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    @NonNull
    public final ImageView logoView;

    public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The casts take slots out of order: 4 is the checkbox, 2 the row, 3 the phone text, 6 the
        // privacy text and 5 the register text, matching the id table above.
        super(bindingComponent, root, 0, (CheckBox) bindings[4], (LinearLayout) bindings[2], (TextView) bindings[3],
                (TextView) bindings[6], (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoView = (ImageView) bindings[1];
        this.logoView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // There are no variables, so only the initial -1 or the 0x1 set by invalidateAll can pass
        // this check. The logo is reloaded only on those passes.
        if ((dirtyFlags & 0x1L) != 0) {

            BindingAdapters.loadImage(this.logoView, R.mipmap.ic_launcher, false, true, 18.0F);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
