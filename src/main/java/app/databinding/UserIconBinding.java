/*
 * Base binding that holds a nullable RespUserInfoBean.Icon and no views. Subclasses look up their
 * own views and implement setIcon to store the icon and trigger a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.syvavan.kuwanapp.bean.response.RespUserInfoBean;

public abstract class UserIconBinding extends ViewDataBinding {

    @Bindable
    public RespUserInfoBean.Icon mIcon;

    public UserIconBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIcon(@Nullable RespUserInfoBean.Icon icon);

}
