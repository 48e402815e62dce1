/*
 * Binds a RespUserInfoBean.Icon to an avatar image. setIcon sets dirty bit 0x1L and invalidateAll
 * sets 0x2L, and either bit makes executeBindings load the icon's imgUrl into avatarView. Because
 * the base class takes no views, the constructor calls it first and then runs mapBindings itself.
 * A null icon sends a null URL to loadImage.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import cn.syvavan.kuwanapp.bean.response.RespUserInfoBean;
import ui.base.BindingAdapters;

public class UserAvatarBinding extends UserIconBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView avatarView;

    public UserAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
        );
        // Two slots: the root ConstraintLayout at slot 0 and the avatar ImageView at slot 1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the same property id that setIcon passes to notifyPropertyChanged. Other ids
        // return false.
        if (5 == variableId) {
            setIcon((RespUserInfoBean.Icon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable RespUserInfoBean.Icon Icon) {
        // The icon is stored before the dirty bit is set, so the rebind scheduled below reads the
        // new icon.
        this.mIcon = Icon;
        synchronized(this) {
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
        // Takes a snapshot of the flags and clears them under the lock. A setIcon call during
        // binding sets its bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String iconImgUrl = null;
        RespUserInfoBean.Icon icon = mIcon;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null icon leaves iconImgUrl null, and that null is still passed to loadImage
                // below.
                if (icon != null) {
                    // read icon.imgUrl
                    iconImgUrl = icon.getImgUrl();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadImage(this.avatarView, iconImgUrl, false, false, 0.0f);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): null
        flag mapping end*/
}
