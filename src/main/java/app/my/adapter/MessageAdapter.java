/*
 * Binds each message to the item_message layout and tints its title by read state, so read and
 * unread messages look different in the list.
 */
package app.my.adapter;

import android.graphics.Color;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespMsgBean;

import app.databinding.MessageItemBinding;

import app.adapter.BindingAdapter;
import app.adapter.BindingAdapter.BindingHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MessageAdapter extends BindingAdapter<RespMsgBean> {
  public MessageAdapter(List<RespMsgBean> list) {
    super(list, R.layout.item_message, 0L, 4);
    Intrinsics.checkParameterIsNotNull(list, "datas");
  }

  @Override
  public void bindItem(BindingHolder baseViewHolder, RespMsgBean respMsgBean) {
    Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
    Intrinsics.checkParameterIsNotNull(respMsgBean, "item");
    MessageItemBinding messageItemBinding = (MessageItemBinding) baseViewHolder.binding;
    if (messageItemBinding != null) {
      messageItemBinding.setMessage(respMsgBean);
      // Only the exact string "1" counts as read, and a null flag counts as unread. Read titles
      // get the lighter #666666 and unread ones the darker #333333; both branches set a colour, so
      // a recycled row never keeps the old tint.
      boolean read = Intrinsics.areEqual(respMsgBean.getHaveRead(), "1");
      messageItemBinding.titleView.setTextColor(Color.parseColor(read ? "#666666" : "#333333"));
    }
  }
}
