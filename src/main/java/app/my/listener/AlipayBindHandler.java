/*
 * Starts Alipay binding once the server's bind response arrives. The chain continues through
 * AlipayAuthAction on a worker thread and AlipayAuthResultTask on the UI thread, ending in the
 * withdraw activity's view model.
 */
package app.my.listener;

import app.jsbridge.AlipayUtil;
import app.viewmodel.ext.ToastUtils;

import cn.syvavan.kuwanapp.bean.response.RespBindAlipayBean;
import cn.syvavan.kuwanapp.my.activity.WithdrawActivity.AlipayBindCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Turns the bind response into an auth string, logs it, and hands an AlipayAuthAction to a new thread.
 */
public final class AlipayBindHandler extends Lambda<Unit> implements Function1<RespBindAlipayBean, Unit> {
  /**
   * Gives access to the withdraw activity that the later steps read from and write to.
   */
  public final AlipayBindCallback listener;

  public AlipayBindHandler(AlipayBindCallback callback) {
    super(1);
    listener = callback;
  }

  @Override public Unit invoke(RespBindAlipayBean respBindAlipayBean) {
    Intrinsics.checkParameterIsNotNull(respBindAlipayBean, "data");
    String authParam = AlipayUtil.buildAuthInfo(AlipayUtil.buildParamMap(respBindAlipayBean));
    ToastUtils.logVerbose(String.valueOf(authParam));
    // The arguments mean start at once, non-daemon, default class loader and name, and priority
    // -1, which leaves the thread's priority unchanged.
    kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, new AlipayAuthAction(this, authParam));
    return Unit.INSTANCE;
  }
}
