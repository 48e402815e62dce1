/*
 * Binds withdrawal amount options to the item_withdraw_option layout and shows which one is
 * chosen. Each option's select flag is copied to the row container and both of its text views, so
 * the chosen option is shown through the views' selected state. Since this adapter handles no
 * clicks, changing the choice means updating the flags and binding the rows again.
 */
package app.my.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespWithdrawHomeBean;

import app.databinding.RewardOptionalBinding;

import app.adapter.BindingAdapter;
import app.adapter.BindingAdapter.BindingHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WithdrawOptionAdapter extends BindingAdapter<RespWithdrawHomeBean.RewardOptional> {
  public WithdrawOptionAdapter(List<RespWithdrawHomeBean.RewardOptional> list) {
    super(list, R.layout.item_withdraw_option, 0L, 4);
    Intrinsics.checkParameterIsNotNull(list, "datas");
  }

  @Override
  public void bindItem(BindingHolder baseViewHolder, RespWithdrawHomeBean.RewardOptional rewardOptional) {
    RespWithdrawHomeBean.RewardOptional rewardOptional2 = rewardOptional;
    Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
    Intrinsics.checkParameterIsNotNull(rewardOptional2, "item");
    RewardOptionalBinding rewardOptionalBinding = (RewardOptionalBinding) baseViewHolder.binding;
    if (rewardOptionalBinding != null) {
      rewardOptionalBinding.setRewardOptional(rewardOptional2);
      LinearLayout linearLayout = rewardOptionalBinding.llRoot;
      Intrinsics.checkExpressionValueIsNotNull(linearLayout, "it.llContent");
      // All three views take the same flag and are set on every bind, true or false. A recycled
      // row therefore never shows another option's selection, and the container and texts never
      // disagree.
      linearLayout.setSelected(rewardOptional2.getSelect());
      TextView textView = rewardOptionalBinding.tvReward;
      Intrinsics.checkExpressionValueIsNotNull(textView, "it.tvMoney");
      textView.setSelected(rewardOptional2.getSelect());
      TextView textView2 = rewardOptionalBinding.tvRewardDesc;
      Intrinsics.checkExpressionValueIsNotNull(textView2, "it.tvGold");
      textView2.setSelected(rewardOptional2.getSelect());
    }
  }
}
