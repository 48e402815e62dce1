/*
 * Binds one config item to a row that holds an icon and a title. setConfig or setVariable stores
 * the item, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * then takes and clears the flags under the object lock, reads the title and image, and hands them
 * to BindingAdapters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import cn.syvavan.kuwanapp.bean.response.RespMyConfigBean;

import ui.base.BindingAdapters;

public class ConfigItemBindingImpl extends ConfigItemBinding {

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    public ConfigItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, so all three slots come from binding tags: slot 0 is the root,
        // slot 1 the icon and slot 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ConfigItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the refresh-all bit, kept apart from the variable bit 0x1; the 0x3 mask in
            // executeBindings catches either one.
            dirtyFlags = 0x2L;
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
        // Only id 5 is accepted, the same id that setConfig passes to notifyPropertyChanged; any
        // other id returns false.
        if (5 == variableId) {
            setConfig((RespMyConfigBean.Config) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConfig(@Nullable RespMyConfigBean.Config Config) {
        this.mConfig = Config;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and the reset happen together under the lock, so a setConfig that arrives
            // during this pass sets a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RespMyConfigBean.Config config = this.mConfig;
        java.lang.String configTitle = null;
        java.lang.String configImage = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null config both strings stay null, and the adapters are still called with
            // those nulls rather than being skipped.
            if (config != null) {
                // read config.title
                configTitle = config.getTitle();
                // read config.image
                configImage = config.getImage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadImage(this.iconView, configImage, false, false, 0.0F);
            BindingAdapters.setText(this.titleView, configTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
