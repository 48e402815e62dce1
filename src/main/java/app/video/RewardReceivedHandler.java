package app.video;

import cn.syvavan.kuwanapp.bean.response.RespGoldReceiveBean;

import app.viewmodel.ext.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Success handler for the reward request. It passes a success message to ToastUtils.logVerbose and
 * returns Unit.INSTANCE.
 */
public final class RewardReceivedHandler extends Lambda<Unit> implements Function1<RespGoldReceiveBean, Unit> {
    public static final RewardReceivedHandler instance = new RewardReceivedHandler();

    @Override public Unit invoke(RespGoldReceiveBean p1) {
        Intrinsics.checkNotNullParameter(p1, "it");
        ToastUtils.logVerbose("领取奖励成功～～～");
        return Unit.INSTANCE;
    }

    public RewardReceivedHandler() {
        super(1);
    }
}
