/*
 * Logs each SDK login-state change; VideoFragment.loginSdkUser registers this one shared instance
 * as a listener.
 */
package app.video;

import android.util.Log;

import com.draralio.sdk.data.user.YLUser;

public final class LoginStateLogger implements YLUser.LoginStateChange {
    public static final LoginStateLogger instance = new LoginStateLogger();
    @Override public final void onStateChange(boolean isLogin) {
        Log.d("LoginStateChange--", "LoginStateChange---" + isLogin);
    }
}
