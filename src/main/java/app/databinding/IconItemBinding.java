/*
 * Binds one RespMyConfigBean.Icon to a small item made of a LinearLayout, an image and a title
 * text. setIcon stores the value and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * reads the title and image from the icon and updates both views whenever either bit was set. All
 * three views are tagged, so no id table is needed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public class IconItemBinding extends IconItemBaseBinding  {

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleText;

    public IconItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The null id table means all three slots come from tagged views: 0 is the root, 1 the
        // image and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private IconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        // Uses the data binding library's tag id, imported here as R, so the binding can be looked
        // up from its root view.
        root.setTag(R.id.dataBinding, this);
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
        // Id 5 is the only accepted variable; other ids return false and leave the icon unchanged.
        if (5 == variableId) {
            setIcon((cn.syvavan.kuwanapp.bean.response.RespMyConfigBean.Icon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable cn.syvavan.kuwanapp.bean.response.RespMyConfigBean.Icon Icon) {
        this.icon = Icon;
        synchronized(this) {
            // Or-ing keeps a pending full-rebind bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // The flags are taken and zeroed in one locked step, so a concurrent setIcon is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String iconTitle = null;
        java.lang.String iconImage = null;
        cn.syvavan.kuwanapp.bean.response.RespMyConfigBean.Icon icon = this.icon;

        // Either bit passes mask 0x3. With a null icon both strings stay null and are still passed
        // to the view updates.
        if ((dirtyFlags & 0x3L) != 0) {



                if (icon != null) {
                    // read icon.title
                    iconTitle = icon.getTitle();
                    // read icon.image
                    iconImage = icon.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ui.base.BindingAdapters.loadImage(this.iconView, iconImage, false, false, 0f);
            ui.base.BindingAdapters.setText(this.titleText, iconTitle);
        }
    }
    /**
     * Starts all ones; the constructor's invalidateAll sets it to 0x2 before the first bind.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): null
    flag mapping end*/
}
