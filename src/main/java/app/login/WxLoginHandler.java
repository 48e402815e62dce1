/*
 * Handles the result of the login on the main login screen. The user id and token are stored
 * first, whatever happens next. If a phone is already bound, the handler shows a toast, clears the
 * activity stack and opens MainActivity; otherwise it opens PhoneLoginActivity to bind a phone.
 * The login activity is finished in both cases.
 */
package app.login;

import app.viewmodel.ext.ToastUtils;

import cn.syvavan.kuwanapp.bean.response.RespWxLoginBean;
import cn.syvavan.kuwanapp.home.MainActivity;
import cn.syvavan.kuwanapp.user.LoginActivity;
import cn.syvavan.kuwanapp.user.PhoneLoginActivity;

import app.util.ActivityStack;
import app.util.PreferenceProperty;

public final class WxLoginHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<RespWxLoginBean, kotlin.Unit> {
    public final LoginActivity activity;

    public WxLoginHandler(LoginActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(RespWxLoginBean respWxLoginBean) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(respWxLoginBean, "it");
        String userId = respWxLoginBean.getLogin().getUserId();
        PreferenceProperty userIdPref = activity.userIdPref;
        kotlin.reflect.KProperty[] properties = LoginActivity.PROPERTIES;
        // Here index 0 of LoginActivity.PROPERTIES is the user id and index 1 the token, the
        // reverse of the order PhoneLoginActivity uses.
        userIdPref.setValue(properties[0], userId);
        String token = respWxLoginBean.getLogin().getToken();
        activity.tokenPref.setValue(properties[1], token);
        if (respWxLoginBean.isBindPhone()) {
            ToastUtils.showToast(this.activity, "登录成功!", false);
            ActivityStack.finishAll();
            MainActivity.Launcher.startDefault(MainActivity.launcher, this.activity, null, 2);
        } else {
            // The response's extra data is forwarded so the phone-binding screen can complete the
            // link, and the stored credentials are kept.
            PhoneLoginActivity.Companion.start(this.activity, "手机号绑定", respWxLoginBean.getWeChatData());
        }
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
