package app.video;

import cn.syvavan.kuwanapp.bean.response.RespGoldReceiveBean;

import app.viewmodel.ext.ToastUtils;

import s.j;
import s.p.b.l;
import s.p.c.h;
import s.p.c.i;

/**
 * Success handler for the reward request. It passes a success message to ToastUtils.logVerbose and
 * returns j.a.
 */
public final class RewardReceivedHandler extends i implements l<RespGoldReceiveBean, j> {
    public static final RewardReceivedHandler instance = new RewardReceivedHandler();

    @Override public j invoke(RespGoldReceiveBean p1) {
        h.f(p1, "it");
        ToastUtils.logVerbose("领取奖励成功～～～");
        return j.a;
    }

    public RewardReceivedHandler() {
        super(1);
    }
}
