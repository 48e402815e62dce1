/*
 * Binds each icon entry to the item_my_top_menu layout by handing it to the row's data binding,
 * which does all the display; the constructor's list must not be null.
 */
package app.my.adapter;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespMyConfigBean;

import app.databinding.IconItemBaseBinding;

import app.adapter.BindingAdapter;
import app.adapter.BindingAdapter.BindingHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TopMenuAdapter extends BindingAdapter<RespMyConfigBean.Icon> {
  public TopMenuAdapter(List<RespMyConfigBean.Icon> list) {
    super(list, R.layout.item_my_top_menu, 0L, 4);
    Intrinsics.checkParameterIsNotNull(list, "datas");
  }

  @Override
  public void bindItem(BindingHolder baseViewHolder, RespMyConfigBean.Icon icon) {
    RespMyConfigBean.Icon icon2 = icon;
    Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
    Intrinsics.checkParameterIsNotNull(icon2, "item");
    IconItemBaseBinding iconItemBaseBinding = (IconItemBaseBinding) baseViewHolder.binding;
    // A holder without a binding is left untouched.
    if (iconItemBaseBinding != null) {
      iconItemBaseBinding.setIcon(icon2);
    }
  }
}
