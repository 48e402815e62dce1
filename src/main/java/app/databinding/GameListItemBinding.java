/*
 * Binds one RespGameListBean to a game row of six views under a ConstraintLayout: logo, title,
 * subtitle, description, remark and total message. setGameItem and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads the bean's six fields once and pushes them to the views. The remark view is
 * hidden whenever its text is null or empty.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import cn.syvavan.kuwanapp.bean.response.RespGameListBean;
import ui.base.BindingAdapters;

public class GameListItemBinding extends GameItemBaseBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvTotalMsg;

    public GameListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots with the root at slot 0, and the private constructor casts
        // each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    // views are looked up once and handed to the super constructor
    private GameListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3 and 2 become the base fields ivLogo, tvSubtitle and tvTitle. The 0 means no
        // observable fields are watched, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
        this.ivLogo.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDesc = (TextView) bindings[4];
        this.tvDesc.setTag(null);
        this.tvRemark = (TextView) bindings[5];
        this.tvRemark.setTag(null);
        this.tvTotalMsg = (TextView) bindings[6];
        this.tvTotalMsg.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        // Registers this binding on the root so that DataBindingUtil.getBinding(root) can return
        // it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with the full-refresh bit 0x2L. Because executeBindings tests 0x3L,
        // this refreshes every view just as a new item does.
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
        // Id 1 is the same property id that setGameItem passes to notifyPropertyChanged. Other ids
        // return false, and a non-null value that is not a RespGameListBean throws
        // ClassCastException.
        if (1 == variableId) {
            setGameItem((RespGameListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameItem(@Nullable RespGameListBean GameItem) {
        // The bean is stored before the dirty bit is set, so the rebind scheduled below reads the
        // new bean.
        this.mGameItem = GameItem;
        synchronized(this) {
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
        // Takes a snapshot of the flags and clears them under the lock. A setter running during
        // binding sets its bit again, and that bit survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewGONEViewVISIBLE = 0;
        boolean remarkIsEmpty = false;
        java.lang.String subTitle = null;
        java.lang.String remark = null;
        java.lang.String logo = null;
        java.lang.String desc = null;
        java.lang.String totalMsg = null;
        java.lang.String title = null;
        RespGameListBean gameItem = mGameItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null, and because TextUtils.isEmpty(null) is
                // true the remark ends up GONE.
                if (gameItem != null) {
                    // read gameItem.Remark
                    remark = gameItem.getRemark();
                    // read gameItem.TotalMsg
                    totalMsg = gameItem.getTotalMsg();
                    // read gameItem.Desc
                    desc = gameItem.getDesc();
                    // read gameItem.Logo
                    logo = gameItem.getLogo();
                    // read gameItem.SubTitle
                    subTitle = gameItem.getSubTitle();
                    // read gameItem.Title
                    title = gameItem.getTitle();
                }


                // read TextUtils.isEmpty(gameItem.Remark)
                remarkIsEmpty = TextUtils.isEmpty(remark);
            if((dirtyFlags & 0x3L) != 0) {
                if(remarkIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(gameItem.Remark) ? View.GONE : View.VISIBLE
                viewGONEViewVISIBLE = remarkIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: a remark of "" gives GONE and a remark of "Top pick" gives VISIBLE. Visibility
        // is applied before the remark text, and all six views are refreshed whenever bit 0x1L or
        // 0x2L was set.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadImage(this.ivLogo, logo, false, true, 8.0f);
            BindingAdapters.setText(this.tvDesc, desc);
            this.tvRemark.setVisibility(viewGONEViewVISIBLE);
            BindingAdapters.setText(this.tvRemark, remark);
            BindingAdapters.setText(this.tvTotalMsg, totalMsg);
            BindingAdapters.setText(this.tvSubtitle, subTitle);
            BindingAdapters.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameItem
        flag 1 (0x2L): null
        flag mapping end*/
}
