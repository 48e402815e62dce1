package app.my.listener;

import app.jsbridge.AuthResult;
import app.viewmodel.ext.ToastUtils;

import cn.syvavan.kuwanapp.my.activity.WithdrawActivity;

import java.util.Map;

/**
 * Takes the map returned by the Alipay auth call and stores it on the activity as an AuthResult.
 * It then logs the result and passes the result on to bindAlipayCallBack.
 */
public final class AlipayAuthResultTask implements Runnable {
  public final Map authResult;
  public final AlipayAuthAction outer;

  public AlipayAuthResultTask(AlipayAuthAction outer, Map map) {
    this.outer = outer;
    authResult = map;
  }

  @Override public final void run() {
    outer.outer.listener.activity.dialog = new AuthResult(authResult, true);
    WithdrawActivity activity = outer.outer.listener.activity;
    AuthResult authResult = activity.dialog;
    // A null result or a null resultStatus field both become "", so pendingOrderNo is never null.
    String str;
    if (authResult != null) {
      str = authResult.resultStatus;
      if (str == null) {
        str = "";
      }
    } else {
      str = "";
    }
    activity.pendingOrderNo = str;
    StringBuilder message = new StringBuilder("alipayAuthResult:");
    message.append(outer.outer.listener.activity.dialog);
    message.append(" alipayBindStatus:");
    message.append(outer.outer.listener.activity.pendingOrderNo);
    message.append(" resultCode:");
    AuthResult authResult2 = outer.outer.listener.activity.dialog;
    message.append(authResult2 != null ? authResult2.resultCode : null);
    ToastUtils.logVerbose(message.toString());
    WithdrawActivity activity2 = outer.outer.listener.activity;
    AuthResult authResult3 = activity2.dialog;
    // A missing result is sent to bindAlipayCallBack as "", so the bind request is made in every case.
    String str2 = "";
    if (authResult3 != null) {
      String str3 = authResult3.result;
      if (str3 != null) {
        str2 = str3;
      }
    }
    activity2.getViewModel().bindAlipayCallBack(str2);
  }
}
