/*
 * Binds a WithdrawMethodBean to a row inside a LinearLayout made up of an icon, type name,
 * recommend label, nickname, bind status text and selection image. setWithdrawMethod and
 * invalidateAll set dirty bits and request a rebind. executeBindings then reads the bean once and
 * derives three visibilities and one nickname string from it. The nickname string is built by
 * passing "(", the nickname and ")" through ErrorLogger.concat, and the nickname view is hidden
 * when the nickname is empty. The recommend label shows only when isRecommend is true, and the
 * bind status shows only when isBind is false.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.other.WithdrawMethodBean;
import common.util.ErrorLogger;
import ui.base.BindingAdapters;

public class WithdrawMethodItemBinding extends WithdrawMethodBinding {

    /**
     * Only iv_select needs an id entry, and it goes to slot 6. The other bound views fill slots 1
     * to 5 without entries, and slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_select, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvRecommend;
    @NonNull
    public final TextView tvTypeName;

    public WithdrawMethodItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, including the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // views are looked up once and handed to the super constructor
    private WithdrawMethodItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 and 4 become ivSelect and tvBindStatus in the base class. ivSelect's tag is left
        // as it is, while every other bound view has its tag cleared below.
        super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.tvNickname = (TextView) bindings[5];
        this.tvNickname.setTag(null);
        this.tvRecommend = (TextView) bindings[3];
        this.tvRecommend.setTag(null);
        this.tvTypeName = (TextView) bindings[2];
        this.tvTypeName.setTag(null);
        this.tvBindStatus.setTag(null);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 matches notifyPropertyChanged(2) in setWithdrawMethod. Other ids return false, and
        // a non-null value of the wrong type throws ClassCastException.
        if (2 == variableId) {
            setWithdrawMethod((WithdrawMethodBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdrawMethod(@Nullable WithdrawMethodBean WithdrawMethod) {
        // The bean is stored before bit 0x1L is set, so the scheduled rebind reads the new bean.
        this.mWithdrawMethod = WithdrawMethod;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a setter running during
        // binding keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewVISIBLEViewGONE = 0;
        java.lang.String payNickname = null;
        int typeNameTvRecommendAndroidStringTextRecommendViewGONEViewVISIBLE = 0;
        boolean payNicknameIsEmpty = false;
        int viewGONEViewVISIBLETvNicknameAndroidStringLeftBracket = 0;
        java.lang.String payNicknameTvNicknameAndroidStringLeftBracketPayNicknameAndroidStringRightBracket = null;
        java.lang.Object icon = null;
        boolean isRecommend = false;
        WithdrawMethodBean withdrawMethod = mWithdrawMethod;
        java.lang.String typeName = null;
        boolean isBind = false;

        // Either bit 0x1L (a new bean) or bit 0x2L (invalidateAll) triggers the whole derivation
        // below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both booleans stay false and the strings stay null. The result
                // is bind status VISIBLE, recommend GONE and nickname GONE.
                if (withdrawMethod != null) {
                    // read withdrawMethod.icon
                    icon = withdrawMethod.getIcon();
                    // read withdrawMethod.isBind
                    isBind = withdrawMethod.isBind();
                    // read withdrawMethod.typeName
                    typeName = withdrawMethod.getTypeName();
                    // read withdrawMethod.payNickname
                    payNickname = withdrawMethod.getPayNickname();
                    // read withdrawMethod.isRecommend
                    isRecommend = withdrawMethod.isRecommend();
                }
            // The values derived here: viewVISIBLEViewGONE gets GONE for a bound method and
            // VISIBLE otherwise, while the recommend visibility is VISIBLE only when isRecommend
            // is true.
            if((dirtyFlags & 0x3L) != 0) {
                if(isBind) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isRecommend) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read isBind ? View.GONE : View.VISIBLE
                viewVISIBLEViewGONE = isBind ? android.view.View.GONE : android.view.View.VISIBLE;


                // read TextUtils.isEmpty(withdrawMethod.payNickname)
                payNicknameIsEmpty = TextUtils.isEmpty(payNickname);
                // read ("(") + (payNickname)
                payNicknameTvNicknameAndroidStringLeftBracketPayNicknameAndroidStringRightBracket = ErrorLogger.concat("(", payNickname);
                // read isRecommend ? View.VISIBLE : View.GONE
                typeNameTvRecommendAndroidStringTextRecommendViewGONEViewVISIBLE = isRecommend ? android.view.View.VISIBLE : android.view.View.GONE;
            // The nickname string is built in two concat steps around this check: "(" with
            // payNickname before it, and ")" after it. A null or empty nickname makes tvNickname
            // GONE whatever text it receives.
            if((dirtyFlags & 0x3L) != 0) {
                if(payNicknameIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(withdrawMethod.payNickname) ? View.GONE : View.VISIBLE
                viewGONEViewVISIBLETvNicknameAndroidStringLeftBracket = payNicknameIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read (("(") + (payNickname)) + (")")
                payNicknameTvNicknameAndroidStringLeftBracketPayNicknameAndroidStringRightBracket = ErrorLogger.concat(payNicknameTvNicknameAndroidStringLeftBracketPayNicknameAndroidStringRightBracket, ")");
        }
        // Example: a bean with isBind true, isRecommend false and payNickname "abc" shows the type
        // name, hides both bind status and recommend, and shows the nickname text built from "(",
        // "abc" and ")".
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadImage(this.iconView, icon, false, false, 0.0f);
            BindingAdapters.setText(this.tvNickname, payNicknameTvNicknameAndroidStringLeftBracketPayNicknameAndroidStringRightBracket);
            this.tvNickname.setVisibility(viewGONEViewVISIBLETvNicknameAndroidStringLeftBracket);
            this.tvRecommend.setVisibility(typeNameTvRecommendAndroidStringTextRecommendViewGONEViewVISIBLE);
            BindingAdapters.setText(this.tvTypeName, typeName);
            this.tvBindStatus.setVisibility(viewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): withdrawMethod
        flag 1 (0x2L): null
        flag mapping end*/
}
