/*
 * Abstract holder for an icon item binding with one @Bindable RespMyConfigBean.Icon value, which
 * subclasses store and bind through setIcon.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.syvavan.kuwanapp.bean.response.RespMyConfigBean;

public abstract class IconItemBaseBinding extends ViewDataBinding {
  @Bindable
  public RespMyConfigBean.Icon icon;

  public IconItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIcon(@Nullable RespMyConfigBean.Icon icon);
}
