/*
 * Base binding for a withdrawal method row. It holds the ivSelect image and the tvBindStatus text
 * from a subclass constructor, along with the current WithdrawMethodBean, which subclasses store
 * and display through setWithdrawMethod.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.syvavan.kuwanapp.bean.other.WithdrawMethodBean;

public abstract class WithdrawMethodBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvBindStatus;

    /**
     * The nullable bean that the row displays, written by setWithdrawMethod.
     */
    @Bindable
    public WithdrawMethodBean mWithdrawMethod;

    public WithdrawMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSelect, TextView tvBindStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
        this.tvBindStatus = tvBindStatus;
    }

    public abstract void setWithdrawMethod(@Nullable WithdrawMethodBean withdrawMethod);

}
