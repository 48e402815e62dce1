/*
 * Fills WithdrawActivity from the withdraw home response. The binding gets the bean, the reward
 * option list is replaced and its first entry selected. The two payout methods are reset with
 * Alipay selected, and each method's bound flag and nickname are taken from the response. Both
 * adapters are then told to redraw.
 */
package app.my.listener;

import cn.syvavan.kuwanapp.bean.other.WithdrawMethodBean;
import cn.syvavan.kuwanapp.bean.response.RespWithdrawHomeBean;
import cn.syvavan.kuwanapp.my.activity.WithdrawActivity;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** 首页数据 */
public final class WithdrawHomeHandler extends Lambda<Unit> implements Function1<RespWithdrawHomeBean, Unit> {

    public final WithdrawActivity.WithdrawHomeObserver owner;

    @Override
    public Unit invoke(RespWithdrawHomeBean it) {
        final RespWithdrawHomeBean homeBean = it;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeBean, "it");
        owner.activity.getBinding().setWithdrawHome(homeBean);
        // Clearing before addAll replaces the previous options instead of appending to them on
        // each reload.
        owner.activity.getRewardOptionals().clear();
        owner.activity.getRewardOptionals().addAll(homeBean.getRewardOptionalList());
        final Collection<RespWithdrawHomeBean.RewardOptional> optionals = owner.activity.getRewardOptionals();
        if (optionals != null && !optionals.isEmpty()) {
            owner.activity.getRewardOptionals().get(0).setSelect(true);
        }
        // selectedRewardIndex is set to 0 even when the list is empty, in which case no option is
        // marked selected.
        owner.activity.selectedRewardIndex = 0;
        owner.activity.getRewardAdapter().notifyDataSetChanged();

        // getMethods() must hold at least two entries: index 0 is Alipay and index 1 is WeChat.
        // Alipay starts selected. Each method counts as bound when isBlank() is false for its nickname.
        final WithdrawMethodBean alipay = owner.activity.getMethods().get(0);
        alipay.setSelect(true);
        owner.activity.selectedMethodIndex = 0;
        alipay.setBind(!kotlin.text.StringsKt.isBlank(homeBean.getAlipayNickName()));
        alipay.setPayNickname(homeBean.getAlipayNickName());
        final WithdrawMethodBean wechat = owner.activity.getMethods().get(1);
        // WeChat is explicitly deselected so that an earlier selection does not survive the reload
        // alongside Alipay.
        wechat.setSelect(false);
        wechat.setBind(!kotlin.text.StringsKt.isBlank(homeBean.getWeixinNickName()));
        wechat.setPayNickname(homeBean.getWeixinNickName());
        owner.activity.getMethodAdapter().notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public WithdrawHomeHandler(WithdrawActivity.WithdrawHomeObserver observer) {
        super(1);
        this.owner = observer;
    }
}
