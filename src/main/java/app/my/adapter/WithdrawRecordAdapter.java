/*
 * Binds withdrawal history records to the item_withdraw_record layout and colours the amount text
 * by its sign, so money taken out and money added look different.
 */
package app.my.adapter;

import android.graphics.Color;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespWithdrawRecordBean;

import app.databinding.WithdrawRecordItemBinding;

import app.adapter.BindingAdapter;
import app.adapter.BindingAdapter.BindingHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WithdrawRecordAdapter extends BindingAdapter<RespWithdrawRecordBean.Record> {
  public WithdrawRecordAdapter(List<RespWithdrawRecordBean.Record> list) {
    super(list, R.layout.item_withdraw_record, 0L, 4);
    Intrinsics.checkParameterIsNotNull(list, "datas");
  }

  @Override
  public void bindItem(BindingHolder baseViewHolder, RespWithdrawRecordBean.Record record) {
    RespWithdrawRecordBean.Record record2 = record;
    Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
    Intrinsics.checkParameterIsNotNull(record2, "item");
    WithdrawRecordItemBinding withdrawRecordItemBinding = (WithdrawRecordItemBinding) baseViewHolder.binding;
    if (withdrawRecordItemBinding != null) {
      withdrawRecordItemBinding.setRecord(record2);
      // The amount is parsed as a whole number, and text that is not one, such as "1.5", counts as
      // 0. Negative values such as "-10" get #333333; zero and positive values such as "10" get
      // #FF6E28.
      Integer money = StringsKt.toIntOrNull(record2.getMoney());
      withdrawRecordItemBinding.subtitleView.setTextColor(Color.parseColor((money != null ? money.intValue() : 0) < 0 ? "#333333" : "#FF6E28"));
    }
  }
}
