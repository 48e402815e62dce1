/*
 * Runs the Alipay authorisation on a worker thread that AlipayBindHandler starts. It calls the
 * SDK's authV2 with the prepared auth string from the withdraw activity. It then posts the
 * returned map back to the UI thread inside an AlipayAuthResultTask.
 */
package app.my.listener;

import ui.base.BaseActivity;

import com.alipay.sdk.app.AuthTask;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlipayAuthAction extends Lambda<Unit> implements Function0<Unit> {
  public final String authParam;
  public final AlipayBindHandler outer;

  public AlipayAuthAction(AlipayBindHandler alipayBindHandler, String str) {
    super(0);
    outer = alipayBindHandler;
    authParam = str;
  }

  @Override public Unit invoke() {
    android.app.Activity self = outer.listener.activity.getSelf();
    // authV2 does not return until the Alipay flow finishes, which is why this runs off the main
    // thread.
    Map<String, String> authV2 = new AuthTask(self).authV2(authParam, true);
    Intrinsics.checkExpressionValueIsNotNull(authV2, "authTask.authV2(param, true)");
    outer.listener.activity.runOnUiThread(new AlipayAuthResultTask(this, authV2));
    return Unit.INSTANCE;
  }
}
