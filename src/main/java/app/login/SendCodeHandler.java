/*
 * Shows a toast once the request to send a verification code succeeds; the response body is not
 * read.
 */
package app.login;

import app.viewmodel.ext.ToastUtils;

import cn.syvavan.kuwanapp.http.status.BaseBean;
import cn.syvavan.kuwanapp.user.PhoneLoginActivity;

public final class SendCodeHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<BaseBean<Object>, kotlin.Unit> {
    public final PhoneLoginActivity activity;

    public SendCodeHandler(PhoneLoginActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(BaseBean<Object> baseBean) {
        ToastUtils.showToast(this.activity, "验证码已发送", false);
        return kotlin.Unit.INSTANCE;
    }
}
