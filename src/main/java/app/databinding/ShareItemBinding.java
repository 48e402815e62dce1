/*
 * Base binding for a share option item with no named view fields; it only holds the bindable
 * ShareBean that a subclass shows through setShareInfo.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.syvavan.kuwanapp.bean.other.ShareBean;

public abstract class ShareItemBinding extends ViewDataBinding {

  @Bindable
  public ShareBean mShareInfo;

  public ShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setShareInfo(@Nullable ShareBean shareInfo);
}
