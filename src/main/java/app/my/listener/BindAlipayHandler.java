/*
 * Receives the bind-Alipay response and turns it into an auth parameter string via AlipayUtil,
 * then logs it. It then starts a new thread running AuthTaskAction, which performs the
 * authorization and posts the outcome back to the activity through AuthResultRunnable.
 */
package app.my.listener;

import app.jsbridge.AlipayUtil;
import app.viewmodel.ext.ToastUtils;
import cn.syvavan.kuwanapp.bean.response.RespBindAlipayBean;
import cn.syvavan.kuwanapp.my.activity.PersonInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** 支付宝绑定 */
public final class BindAlipayHandler extends Lambda<Unit> implements Function1<RespBindAlipayBean, Unit> {

    public final PersonInfoActivity.BindAlipayObserver owner;

    @Override
    public Unit invoke(RespBindAlipayBean it) {
        RespBindAlipayBean data = it;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        // toParamMap builds a map from the response and toParamString flattens that map into the
        // single string handed to AuthTaskAction.
        final String param = AlipayUtil.toParamString(AlipayUtil.toParamMap(data));
        ToastUtils.INSTANCE.logVerbose(String.valueOf(param));
        // 在子线程中调起支付宝授权
        kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, new AuthTaskAction(this, param));

        return Unit.INSTANCE;
    }

    public BindAlipayHandler(PersonInfoActivity.BindAlipayObserver observer) {
        super(1);
        this.owner = observer;
    }
}
