/*
 * Runs on the UI thread once Alipay authorization returns. It wraps the raw result map in an
 * AuthResult and stores it on the PersonInfoActivity. It then copies the AuthResult's resultStatus
 * into the activity's nickname field and passes its result string to the view model's
 * bindAlipayCallBack.
 */
package app.my.listener;

import app.jsbridge.AuthResult;
import cn.syvavan.kuwanapp.my.activity.PersonInfoActivity;

import java.util.Map;

/** 授权结果 */
public final class AuthResultRunnable implements Runnable {

    public final AuthTaskAction authTask;

    public final Map<?, ?> authResult;

    @Override
    public final void run() {
        // Stored first because the lines below read it back from accountHelper, and
        // BindResultHandler later reads the same AuthResult from there.
        authTask.owner.owner.activity.accountHelper = new AuthResult(authResult, true);
        final PersonInfoActivity activity = authTask.owner.owner.activity;
        final AuthResult authInfo = activity.accountHelper;
        final String nickname = authInfo != null ? authInfo.resultStatus : null;
        // A null status becomes an empty string, so nickname is set to a non-null value here.
        final String status = nickname != null ? nickname : "";
        activity.nickname = status;
        final String messageInfo = authInfo != null ? authInfo.result : null;
        String message = messageInfo != null ? messageInfo : "";
        activity.getViewModel().bindAlipayCallBack(message);
    }

    public AuthResultRunnable(AuthTaskAction authTaskAction, Map<?, ?> map) {
        authTask = authTaskAction;
        authResult = map;
    }
}
