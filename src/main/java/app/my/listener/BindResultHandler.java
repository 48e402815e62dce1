/*
 * Reports the outcome of Alipay binding once the callback response arrives. Success requires two
 * things: the activity's nickname field must hold the status "9000", and the stored AuthResult
 * must have resultCode "200". On success a toast is shown and the user info is reloaded; every
 * other case shows the failure toast.
 */
package app.my.listener;

import android.text.TextUtils;

import app.jsbridge.AuthResult;
import app.viewmodel.ext.ToastUtils;
import cn.syvavan.kuwanapp.http.status.BaseBean;
import cn.syvavan.kuwanapp.my.activity.PersonInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** 绑定结果 */
public final class BindResultHandler extends Lambda<Unit> implements Function1<BaseBean<Object>, Unit> {

    public final PersonInfoActivity.AlipayCallbackObserver owner;

    @Override
    public Unit invoke(BaseBean<Object> it) {
        // The response argument is not inspected; the decision rests on the state that
        // AuthResultRunnable stored on the activity.
        if (TextUtils.equals(owner.activity.nickname, "9000")) {
            final AuthResult authInfo = owner.activity.accountHelper;
            // A missing AuthResult gives a null code, which TextUtils.equals treats as unequal to
            // "200", so that case falls to the failure toast.
            final String resultCode = authInfo != null ? authInfo.resultCode : null;
            if (TextUtils.equals(resultCode, "200")) {
                ToastUtils.INSTANCE.showToast(owner.activity, "授权成功", false);
                owner.activity.loadUserInfo();
            } else {
                ToastUtils.INSTANCE.showToast(owner.activity, "授权失败", false);
            }
        } else {
            ToastUtils.INSTANCE.showToast(owner.activity, "授权失败", false);
        }

        return Unit.INSTANCE;
    }

    public BindResultHandler(PersonInfoActivity.AlipayCallbackObserver owner) {
        super(1);
        this.owner = owner;
    }
}
