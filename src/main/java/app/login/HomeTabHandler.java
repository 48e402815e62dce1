/*
 * Handles the home-tab list on the login screen. It raises the shared AppFlags.enabled flag when
 * any tab reports hasExam "1", then shows or hides the phone-login entry to match that flag.
 */
package app.login;

import android.view.View;

import app.databinding.LoginBinding;
import app.flags.AppFlags;

import cn.syvavan.kuwanapp.bean.response.RespHomeTabBean;
import cn.syvavan.kuwanapp.user.LoginActivity;

import java.util.List;

import ui.base.BaseActivity;

public final class HomeTabHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<List<? extends RespHomeTabBean>, kotlin.Unit> {
    public final LoginActivity activity;

    public HomeTabHandler(LoginActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(List<? extends RespHomeTabBean> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
        // The loop only ever sets the flag to true, so once raised it stays raised across later
        // calls. For example, tabs with "0" and "1" enable it, and a later list of only "0" leaves
        // it enabled.
        for (RespHomeTabBean bean : list) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(bean.getHasExam(), "1")) {
                AppFlags.enabled = true;
            }
        }
                View view = ((LoginBinding) activity.getBinding()).tvPhoneLogin;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "mBinding.tvPhoneLogin");
        // 0 is View.VISIBLE and 8 is View.GONE.
        view.setVisibility(AppFlags.enabled ? 0 : 8);
        return kotlin.Unit.INSTANCE;
    }
}
