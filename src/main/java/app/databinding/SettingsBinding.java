/*
 * Looks up a settings layout's views and binds the one fixed value it has: the launcher icon,
 * drawn into ivAppLogo. The views with the ids tv_version_name, tv_user_protocol,
 * tv_privacy_protocol, rl_clear_cache, tv_cache and tv_logout are handed to the base class and
 * nothing here sets their content. No variables exist, so the dirty flags only decide when the
 * icon is loaded.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syvavan.kuwanapp.R;
import ui.base.BindingAdapters;

public class SettingsBinding extends BaseSettingsBinding {

    /**
     * mapBindings id-to-slot map covering slots 2 to 7 for the six views with ids. Slot 0 is the
     * root. ivAppLogo has no id entry here, yet mapBindings still places it in slot 1, as the
     * constructor's cast expects.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_version_name, 2);
        sViewsWithIds.put(R.id.tv_user_protocol, 3);
        sViewsWithIds.put(R.id.tv_privacy_protocol, 4);
        sViewsWithIds.put(R.id.rl_clear_cache, 5);
        sViewsWithIds.put(R.id.tv_cache, 6);
        sViewsWithIds.put(R.id.tv_logout, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivAppLogo;

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, ivAppLogo and the six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // views are looked up once and handed to the super constructor
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives slots 5, 6, 7, 4, 3 and 2 in that order. Per sViewsWithIds
        // these are rl_clear_cache, tv_cache, tv_logout, tv_privacy_protocol, tv_user_protocol and
        // tv_version_name.
        super(bindingComponent, root, 0
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivAppLogo = (ImageView) bindings[1];
        this.ivAppLogo.setTag(null);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so true is returned for any id and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only bit is the 0x1L set by invalidateAll, so the logo is loaded after each
        // invalidateAll, including the one in the constructor.
        if ((dirtyFlags & 0x1L) != 0) {

            BindingAdapters.loadImage(this.ivAppLogo, R.mipmap.ic_launcher, false, true, 18.0f);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
