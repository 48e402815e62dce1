package app.login;

import app.viewmodel.ext.ToastUtils;

import cn.syvavan.kuwanapp.http.status.BaseBean;
import cn.syvavan.kuwanapp.user.PhoneLoginActivity$SendCodeHolder;

public final class SendCodeHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<BaseBean<Object>, kotlin.Unit> {
    public final PhoneLoginActivity$SendCodeHolder holder;

    public SendCodeHandler(PhoneLoginActivity$SendCodeHolder sendCodeHolder) {
        super(1);
        this.holder = sendCodeHolder;
    }

    @Override
    public kotlin.Unit invoke(BaseBean<Object> baseBean) {
        // The response body is never read, and any success result only shows the confirmation
        // toast.
        ToastUtils.showToast$default(this.holder.this$0, "验证码已发送", false, 2);
        return kotlin.Unit.INSTANCE;
    }
}
