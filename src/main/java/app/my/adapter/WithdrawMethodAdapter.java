/*
 * Shows the available withdrawal methods in the item_withdraw_method layout. Each bind passes the
 * method to the binding, marks the select icon from the method's select flag, and attaches a
 * WithdrawMethodClickAction to the bind-status text. That action reports the tapped row's position
 * through the optional listener, which the owner sets on this adapter.
 */
package app.my.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.other.WithdrawMethodBean;

import app.databinding.WithdrawMethodBinding;

import ui.base.BindingAdapters;
import app.adapter.BindingAdapter;
import app.adapter.BindingAdapter.BindingHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WithdrawMethodAdapter extends BindingAdapter<WithdrawMethodBean> {
  /**
   * May stay null, in which case clicks do nothing; onSelect receives the adapter position of the
   * row whose bind-status text was tapped.
   */
  public OnMethodSelectListener listener;

  public interface OnMethodSelectListener {
    void onSelect(int i);
  }

  public WithdrawMethodAdapter(List<WithdrawMethodBean> list) {
    super(list, R.layout.item_withdraw_method, 0L, 4);
    Intrinsics.checkParameterIsNotNull(list, "datas");
  }

  @Override
  public void bindItem(BindingHolder baseViewHolder, WithdrawMethodBean withdrawMethodBean) {
    Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
    Intrinsics.checkParameterIsNotNull(withdrawMethodBean, "item");
    WithdrawMethodBinding withdrawMethodBinding = (WithdrawMethodBinding) baseViewHolder.binding;
    if (withdrawMethodBinding != null) {
      withdrawMethodBinding.setWithdrawMethod(withdrawMethodBean);
      ImageView imageView = withdrawMethodBinding.ivSelect;
      Intrinsics.checkExpressionValueIsNotNull(imageView, "it.ivSelect");
      // Set on every bind, true or false, so a recycled row never keeps another method's
      // selection.
      imageView.setSelected(withdrawMethodBean.getSelect());
      TextView textView = withdrawMethodBinding.tvBindStatus;
      Intrinsics.checkExpressionValueIsNotNull(textView, "it.tvBind");
      BindingAdapters.setOnSingleClickListener(textView, new WithdrawMethodClickAction(this, withdrawMethodBean, baseViewHolder), 1L);
    }
  }
}
