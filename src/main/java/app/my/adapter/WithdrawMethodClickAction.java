/*
 * Click action for a withdrawal-method row: at click time it reads the adapter's listener and, if
 * one is set, passes it the holder's current position.
 */
package app.my.adapter;

import android.view.View;

import cn.syvavan.kuwanapp.bean.other.WithdrawMethodBean;

import app.adapter.BindingAdapter.BindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WithdrawMethodClickAction extends Lambda<Unit> implements Function1<View, Unit> {
  public final WithdrawMethodAdapter adapter;
  public final BindingHolder holder;

  public WithdrawMethodClickAction(WithdrawMethodAdapter withdrawMethodAdapter, WithdrawMethodBean withdrawMethodBean, BindingHolder baseViewHolder) {
    super(1);
    adapter = withdrawMethodAdapter;
    holder = baseViewHolder;
  }

  @Override
  public Unit invoke(View view) {
    Intrinsics.checkParameterIsNotNull(view, "it");
    WithdrawMethodAdapter.OnMethodSelectListener selectListener = adapter.listener;
    // The listener is looked up when tapped, so one assigned after binding is still used; with
    // none set, the click is ignored.
    if (selectListener == null) {
      return null;
    }
    // The position is read at tap time rather than bind time, so it stays correct after items
    // move; it can be RecyclerView.NO_POSITION (-1) while a layout update is pending.
    selectListener.onSelect(holder.getAdapterPosition());
    return Unit.INSTANCE;
  }
}
