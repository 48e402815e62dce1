/*
 * Declares the binding type for a config row. It keeps the bound config item in a bindable field,
 * and leaves the setter and all view access to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.syvavan.kuwanapp.bean.response.RespMyConfigBean;

public abstract class ConfigItemBinding extends ViewDataBinding {
    @Bindable
    public RespMyConfigBean.Config mConfig;

    public ConfigItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setConfig(@Nullable RespMyConfigBean.Config config);
}
