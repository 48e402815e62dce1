/*
 * Runs after a phone login succeeds. It shows a toast, closes the tracked activities, saves the
 * returned token and user id through the activity's preference properties, starts MainActivity and
 * finishes the login activity.
 */
package app.login;

import app.viewmodel.ext.ToastUtils;

import cn.syvavan.kuwanapp.bean.response.RespLoginBean;
import cn.syvavan.kuwanapp.home.MainActivity;
import cn.syvavan.kuwanapp.user.PhoneLoginActivity;

import app.util.ActivityStack;
import app.util.PreferenceProperty;

public final class PhoneLoginHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<RespLoginBean, kotlin.Unit> {
    public final PhoneLoginActivity activity;

    public PhoneLoginHandler(PhoneLoginActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(RespLoginBean respLoginBean) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(respLoginBean, "it");
        ToastUtils.showToast(this.activity, "登录成功!", false);
        // The stack is cleared before the credentials are written and before MainActivity starts,
        // so the new screen becomes the only one left.
        ActivityStack.finishAll();
        String token = respLoginBean.getToken();
        PreferenceProperty tokenPref = activity.mToken$delegate;
        kotlin.reflect.KProperty[] properties = PhoneLoginActivity.delegatedProperties;
        // Index 0 of delegatedProperties goes with the token property and index 1 with the user id
        // property, so each setValue call must use the matching index.
        tokenPref.setValue(properties[0], token);
        String userId = respLoginBean.getUserId();
        activity.mUserId$delegate.setValue(properties[1], userId);
        MainActivity.Launcher.startDefault(MainActivity.launcher, this.activity.getSelf(), null, 2);
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
