package app.login;

import android.view.View;

import app.databinding.LoginBinding;
import app.flags.AppFlags;

import cn.syvavan.kuwanapp.bean.response.RespHomeTabBean;
import cn.syvavan.kuwanapp.user.LoginActivity;
import cn.syvavan.kuwanapp.user.LoginActivity$HomeTabHolder;

import java.util.List;

import ui.base.BaseActivity;

public final class HomeTabHandler extends s.p.c.i implements s.p.b.l<List<? extends RespHomeTabBean>, s.j> {
    public final LoginActivity$HomeTabHolder holder;

    public HomeTabHandler(LoginActivity$HomeTabHolder homeTabHolder) {
        super(1);
        this.holder = homeTabHolder;
    }

    @Override
    public s.j invoke(List<? extends RespHomeTabBean> list) {
        s.p.c.h.f(list, "it");
        // The flag is only ever set to true here and never cleared, so an empty list or tabs
        // without "1" leave it as it was.
        for (RespHomeTabBean bean : list) {
            if (s.p.c.h.a(bean.getHasExam(), "1")) {
                AppFlags.enabled = true;
            }
        }
        BaseActivity activity = this.holder.this$0;
        s.r.f_2[] properties = LoginActivity.delegatedProperties;
        View view = ((LoginBinding) activity.getBinding()).tvPhoneLogin;
        s.p.c.h.b(view, "mBinding.tvPhoneLogin");
        // The phone login entry is shown (0) only while the flag is set, and is gone (8)
        // otherwise.
        view.setVisibility(AppFlags.enabled ? 0 : 8);
        return s.j.a;
    }
}
