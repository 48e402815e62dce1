package app.login;

import app.viewmodel.ext.ToastUtils;

import cn.syvavan.kuwanapp.bean.response.RespLoginBean;
import cn.syvavan.kuwanapp.home.MainActivity;
import cn.syvavan.kuwanapp.user.PhoneLoginActivity;
import cn.syvavan.kuwanapp.user.PhoneLoginActivity$PhoneLoginHolder;

import app.util.ActivityStack;
import app.util.PreferenceProperty;

public final class PhoneLoginHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<RespLoginBean, kotlin.Unit> {
    public final PhoneLoginActivity$PhoneLoginHolder holder;

    public PhoneLoginHandler(PhoneLoginActivity$PhoneLoginHolder phoneLoginHolder) {
        super(1);
        this.holder = phoneLoginHolder;
    }

    @Override
    public kotlin.Unit invoke(RespLoginBean respLoginBean) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(respLoginBean, "it");
        ToastUtils.showToast$default(this.holder.this$0, "登录成功!", false, 2);
        ActivityStack instance = ActivityStack.instance;
        // The back stack is cleared before the credentials are stored and MainActivity is started.
        // This activity is finished explicitly afterwards.
        ActivityStack.finishAll();
        PhoneLoginActivity activity = this.holder.this$0;
        String token = respLoginBean.getToken();
        PreferenceProperty tokenPref = activity.tokenPref;
        kotlin.reflect.KProperty[] properties = PhoneLoginActivity.delegatedProperties;
        // Here the token is property index 0 and the user id is index 1, the reverse of
        // LoginActivity's order.
        tokenPref.setValue(properties[0], token);
        PhoneLoginActivity phoneLoginActivity = this.holder.this$0;
        String userId = respLoginBean.getUserId();
        phoneLoginActivity.userIdPref.setValue(properties[1], userId);
        MainActivity.Companion.start$default(MainActivity.companion, this.holder.this$0.getSelf(), null, 2);
        this.holder.this$0.finish();
        return kotlin.Unit.INSTANCE;
    }
}
