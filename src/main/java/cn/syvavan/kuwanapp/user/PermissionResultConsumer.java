/*
 * Receives the READ_PHONE_STATE grant result from LoginActivity's permission request and carries
 * on with the chosen login route. On a grant, both modes first read the IMEI through the
 * application context and store it in the activity's imeiPref. Mode 0 then sends a WeChat SendAuth
 * request, and mode 1 opens PhoneLoginActivity. A denial in either mode shows a toast asking the
 * user to turn the permission on in settings.
 */
package cn.syvavan.kuwanapp.user;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import ui.base.BindingAdapters;
import app.util.AppHolder;
import app.wechat.WxApiHolder;
import app.viewmodel.ext.ToastUtils;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * 权限申请结果
 */
public final class PermissionResultConsumer<T> implements Consumer {

    /**
     * 0 selects the WeChat route and 1 the phone route, as passed by LoginActivity.onSingleClick.
     */
    public final int mode;
    /**
     * The LoginActivity that requested the permission; it is cast back to that type on every use.
     */
    public final Object target;

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                Boolean granted = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(granted, "it");
                if (granted) {
                    LoginActivity loginActivity = (LoginActivity) this.target;
                    Context context = AppHolder.appContext;
                    // AppHolder.appContext must be set before a grant arrives; otherwise an
                    // UninitializedPropertyAccessException is thrown instead of opening the phone
                    // login screen.
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    String imei = BindingAdapters.getImei(context);
                    Intrinsics.checkNotNullExpressionValue(imei, "DeviceInfoUtil.getIMEI(ApplicationUtil.context)");
                    loginActivity.imeiPref.setValue(LoginActivity.PROPERTIES[3], imei);
                    // The phone login screen is started from the activity's own context, with both
                    // extra arguments as empty strings.
                    PhoneLoginActivity.Companion.start(((LoginActivity) this.target).getSelf(), "", "");
                } else {
                    ToastUtils.showToast((LoginActivity) this.target, "权限不足，请在设置中打开!", false);
                }
            } else {
                throw null;
            }
        } else {
            Boolean granted = (Boolean) obj;
            Intrinsics.checkNotNullExpressionValue(granted, "it");
            if (granted) {
                LoginActivity loginActivity2 = (LoginActivity) this.target;
                Context context2 = AppHolder.appContext;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                String imei2 = BindingAdapters.getImei(context2);
                Intrinsics.checkNotNullExpressionValue(imei2, "DeviceInfoUtil.getIMEI(ApplicationUtil.context)");
                loginActivity2.imeiPref.setValue(LoginActivity.PROPERTIES[3], imei2);
                Intrinsics.checkNotNullParameter("login", "operateType");
                // Builds an authorization request with the user-info scope; the transaction and
                // state values are sent along with it.
                SendAuth.Req req = new SendAuth.Req();
                req.transaction = "login";
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_xsk";
                IWXAPI wxApi = WxApiHolder.wxApi;
                // WxApiHolder.wxApi must be initialised first, or the same uninitialised-property
                // exception is raised and no request is sent.
                if (wxApi == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wxApi");
                    throw null;
                }
                wxApi.sendReq(req);
            } else {
                ToastUtils.showToast((LoginActivity) this.target, "权限不足，请在设置中打开!", false);
            }
        }
    }

    public PermissionResultConsumer(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
