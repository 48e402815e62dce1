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
    outer.outer.listener.activity.alipayAuthResult = new AuthResult(authResult, true);
    WithdrawActivity activity = outer.outer.listener.activity;
    AuthResult authResult = activity.alipayAuthResult;
    // A null result or a null resultStatus field both become "", so alipayBindStatus is never null.
    String resultStatus;
    if (authResult != null) {
      resultStatus = authResult.resultStatus;
      if (resultStatus == null) {
        resultStatus = "";
      }
    } else {
      resultStatus = "";
    }
    activity.alipayBindStatus = resultStatus;
    StringBuilder message = new StringBuilder("alipayAuthResult:");
    message.append(outer.outer.listener.activity.alipayAuthResult);
    message.append(" alipayBindStatus:");
    message.append(outer.outer.listener.activity.alipayBindStatus);
    message.append(" resultCode:");
    AuthResult authResult2 = outer.outer.listener.activity.alipayAuthResult;
    message.append(authResult2 != null ? authResult2.resultCode : null);
    ToastUtils.logVerbose(message.toString());
    WithdrawActivity activity2 = outer.outer.listener.activity;
    AuthResult authResult3 = activity2.alipayAuthResult;
    // A missing result is sent to bindAlipayCallBack as "", so the bind request is made in every case.
    String result = "";
    if (authResult3 != null) {
      String resultText = authResult3.result;
      if (resultText != null) {
        result = resultText;
      }
    }
    activity2.getViewModel().bindAlipayCallBack(result);
  }
}
