package app.login;

import app.viewmodel.ext.ToastUtils;

import cn.syvavan.kuwanapp.bean.response.RespWxLoginBean;
import cn.syvavan.kuwanapp.home.MainActivity;
import cn.syvavan.kuwanapp.user.LoginActivity;
import cn.syvavan.kuwanapp.user.LoginActivity$WxLoginHolder;
import cn.syvavan.kuwanapp.user.PhoneLoginActivity;

import app.util.ActivityStack;
import app.util.PreferenceProperty;

public final class WxLoginHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<RespWxLoginBean, kotlin.Unit> {
    public final LoginActivity$WxLoginHolder holder;

    public WxLoginHandler(LoginActivity$WxLoginHolder wxLoginHolder) {
        super(1);
        this.holder = wxLoginHolder;
    }

    @Override
    public kotlin.Unit invoke(RespWxLoginBean respWxLoginBean) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(respWxLoginBean, "it");
        // The user id and token are saved before the branch, so both the main screen and the phone
        // binding screen find them stored.
        LoginActivity activity = this.holder.this$0;
        String userId = respWxLoginBean.getLogin().getUserId();
        PreferenceProperty userIdPref = activity.userIdPref;
        kotlin.reflect.KProperty[] properties = LoginActivity.delegatedProperties;
        // In LoginActivity's table, index 0 is the user id property and index 1 is the token.
        userIdPref.setValue(properties[0], userId);
        LoginActivity loginActivity = this.holder.this$0;
        String token = respWxLoginBean.getLogin().getToken();
        loginActivity.tokenPref.setValue(properties[1], token);
        // Only an account with a bound phone enters the app. Any other account goes to phone
        // binding with the wx data.
        if (respWxLoginBean.isBindPhone()) {
            ToastUtils.showToast$default(this.holder.this$0, "登录成功!", false, 2);
            ActivityStack instance = ActivityStack.instance;
            ActivityStack.finishAll();
            MainActivity.Companion.start$default(MainActivity.companion, this.holder.this$0, null, 2);
        } else {
            PhoneLoginActivity.companion.start(this.holder.this$0, "手机号绑定", respWxLoginBean.getWeChatData());
        }
        // The login activity is finished on both paths.
        this.holder.this$0.finish();
        return kotlin.Unit.INSTANCE;
    }
}
