package app.my.listener;

import android.text.TextUtils;

import app.jsbridge.AuthResult;
import app.viewmodel.ext.ToastUtils;

import cn.syvavan.kuwanapp.http.status.BaseBean;
import cn.syvavan.kuwanapp.my.activity.WithdrawActivity.AlipayResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlipayResultHandler extends Lambda<Unit> implements Function1<BaseBean<Object>, Unit> {
  public final AlipayResultCallback listener;

  public AlipayResultHandler(AlipayResultCallback callback) {
    super(1);
    listener = callback;
  }

  /**
   * Authorisation counts as successful only when alipayBindStatus is "9000" and the stored
   * result's resultCode is "200". Both are compared as strings.
   */
  @Override public Unit invoke(BaseBean<Object> baseBean) {
    if (TextUtils.equals(listener.activity.alipayBindStatus, "9000")) {
      AuthResult authResult = listener.activity.alipayAuthResult;
      // A null result yields a null code, which TextUtils.equals treats as unequal to "200", so
      // the failure toast is shown.
      if (TextUtils.equals(authResult != null ? authResult.resultCode : null, "200")) {
        ToastUtils.showToast(listener.activity, "授权成功", false);
        listener.activity.requestHome();
      } else {
        ToastUtils.showToast(listener.activity, "授权失败", false);
      }
    } else {
      ToastUtils.showToast(listener.activity, "授权失败", false);
    }
    return Unit.INSTANCE;
  }
}
