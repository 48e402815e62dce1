/*
 * Calls the Alipay SDK's AuthTask.authV2 with the prepared parameter string on the worker thread
 * started by BindAlipayHandler. It then posts the result map to the UI thread as an
 * AuthResultRunnable. The activity's getSelf() supplies the Activity that AuthTask is built with.
 */
package app.my.listener;

import com.alipay.sdk.app.AuthTask;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** 授权 */
public final class AuthTaskAction extends Lambda<Unit> implements Function0<Unit> {

    public final BindAlipayHandler owner;

    public final String authParam;

    @Override
    public Unit invoke() {
        final AuthTask authTask = new AuthTask(owner.owner.activity.getSelf());
        final Map<String, String> authResult = authTask.authV2(authParam, true);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(authResult, "authTask.authV2(param, true)");
        // The result is handed to runOnUiThread so that the activity and view-model updates in
        // AuthResultRunnable run on the main thread rather than on this worker thread.
        owner.owner.activity.runOnUiThread(new AuthResultRunnable(this, authResult));
        return Unit.INSTANCE;
    }

    public AuthTaskAction(BindAlipayHandler bindAlipayHandler, String param) {
        super(0);
        this.owner = bindAlipayHandler;
        this.authParam = param;
    }
}
