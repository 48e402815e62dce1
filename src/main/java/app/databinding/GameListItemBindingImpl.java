/*
 * Binds one RespGameListBean to a game list row. setGameListBean, or setVariable with id 1, stores
 * the bean, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the
 * dirty mask, reads the bean's logo, title, subtitle and total message, and pushes them into four
 * views through BindingAdapters. The setter and the binding pass share the mask, so every access
 * to it goes through synchronized(this).
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import ui.base.BindingAdapters;
import cn.syvavan.kuwanapp.bean.response.RespGameListBean;

public class GameListItemBindingImpl extends GameListItemBinding2 {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    // dirty bits: 0x1 gameListBean changed, 0x2 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
    public GameListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All five slots are located by the binding tags on the layout's views rather than by id,
        // so the id index map is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private GameListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each mapped view has its binding tag cleared once it has been found.
        this.imgLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 on its own is enough to refresh every view, because executeBindings
                // tests the combined mask 0x3.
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
        if (1 == variableId) {
            setGameListBean((RespGameListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameListBean(@Nullable RespGameListBean GameListBean) {
        this.gameListBean = GameListBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot and the reset happen together under the lock, so a setter call during this
        // pass re-marks the mask and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameListBeanSubTitle = null;
        java.lang.String gameListBeanTotalMsg = null;
        RespGameListBean gameListBean = this.gameListBean;
        java.lang.String gameListBeanLogo = null;
        java.lang.String gameListBeanTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all four values stay null and are still passed to the adapters
                // below, so the row is rebound from nulls.
                if (gameListBean != null) {
                    // read gameListBean.subTitle
                    gameListBeanSubTitle = gameListBean.getSubTitle();
                    // read gameListBean.totalMsg
                    gameListBeanTotalMsg = gameListBean.getTotalMsg();
                    // read gameListBean.logo
                    gameListBeanLogo = gameListBean.getLogo();
                    // read gameListBean.title
                    gameListBeanTitle = gameListBean.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setGameListBean the mask is 0x1, 0x1 & 0x3 is nonzero, and the logo
            // and all three texts are set again; the extra loadImage arguments are fixed.
            BindingAdapters.loadImage(this.imgLogo, gameListBeanLogo, false, true, 8.0f);
            BindingAdapters.setText(this.mboundView3, gameListBeanSubTitle);
            BindingAdapters.setText(this.mboundView4, gameListBeanTotalMsg);
            BindingAdapters.setText(this.tvTitle, gameListBeanTitle);
        }
    }
}
