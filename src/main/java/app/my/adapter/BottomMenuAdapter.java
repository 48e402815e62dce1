/*
 * Shows a list of config entries in the item_my_bottom_menu layout; bindItem only hands each entry
 * to the row's data binding, which fills in the views.
 */
package app.my.adapter;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespMyConfigBean;

import app.databinding.ConfigItemBinding;

import app.adapter.BindingAdapter;
import app.adapter.BindingAdapter.BindingHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BottomMenuAdapter extends BindingAdapter<RespMyConfigBean.Config> {
  public BottomMenuAdapter(List<RespMyConfigBean.Config> list) {
    super(list, R.layout.item_my_bottom_menu, 0L, 4);
    Intrinsics.checkParameterIsNotNull(list, "datas");
  }

  @Override
  public void bindItem(BindingHolder baseViewHolder, RespMyConfigBean.Config config) {
    RespMyConfigBean.Config config2 = config;
    Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
    Intrinsics.checkParameterIsNotNull(config2, "item");
    ConfigItemBinding configItemBinding = (ConfigItemBinding) baseViewHolder.binding;
    // With no binding on the holder, nothing is bound and the row keeps whatever it showed before.
    if (configItemBinding != null) {
      configItemBinding.setConfig(config2);
    }
  }
}
