/*
 * Runs when a withdrawal request succeeds. It shows the toast 恭喜您，提现成功! (congratulations,
 * withdrawal succeeded) on the withdraw activity, then calls requestHome so the screen's home data
 * is fetched again.
 */
package app.my.listener;

import app.viewmodel.ext.ToastUtils;

import cn.syvavan.kuwanapp.http.status.BaseBean;
import cn.syvavan.kuwanapp.my.activity.WithdrawActivity.WithdrawCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WithdrawSuccessHandler extends Lambda<Unit> implements Function1<BaseBean<Object>, Unit> {
  public final WithdrawCallback listener;

  public WithdrawSuccessHandler(WithdrawCallback callback) {
    super(1);
    listener = callback;
  }

  @Override public Unit invoke(BaseBean<Object> it) {
    ToastUtils.showToast(listener.activity, "恭喜您，提现成功!", false);
    listener.activity.requestHome();
    return Unit.INSTANCE;
  }
}
