/*
 * Reacts to a tap on a payout method according to its type. Type 1 checks that some app handles
 * the alipays URI and, if one does, requests Alipay bind info through UserViewModel into
 * bindAlipayInfoState. Type 2 sends a WeChat SendAuth request through the shared
 * WxApiHolder.wxApi. Any other type does nothing.
 */
package app.my.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.viewmodel.ext.ToastUtils;
import app.wechat.WxApiHolder;
import app.wechat.WxPlatform;
import app.my.adapter.WithdrawMethodAdapter;
import cn.syvavan.kuwanapp.my.activity.WithdrawActivity;
import cn.syvavan.kuwanapp.user.UserViewModel;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import ui.base.BindingAdapters;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** 授权 */
public final class WithdrawMethodSelector implements WithdrawMethodAdapter.OnMethodSelectListener {

    public final WithdrawActivity activity;

    @Override
    public void onSelect(final int position) {
        // Dispatch is on the method's type, not on position, so the order of the methods list does
        // not decide the branch.
        switch (activity.getMethods().get(position).getType()) {
            case 1:
                final Context context = activity.getSelf();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                // 检查是否安装了支付宝
                final Uri uri = Uri.parse("alipays://platformapi/startApp");
                // resolveActivity returns null when no installed app handles a VIEW intent for
                // this URI; that case is treated as Alipay missing, and a toast is shown instead
                // of a request.
                if (new Intent("android.intent.action.VIEW", uri).resolveActivity(context.getPackageManager()) == null) {
                    ToastUtils.INSTANCE.showToast(activity, "请先安装支付宝", false);
                } else {
                    final UserViewModel viewModel = (UserViewModel) activity.getViewModel();
                    // The lambda defers the bindAlipay API call until request supplies a coroutine
                    // continuation.
                    BindingAdapters.request(viewModel, (Function1<Continuation<Object>, Object>) continuation -> BindingAdapters.getApiService(viewModel).bindAlipay(continuation), viewModel.bindAlipayInfoState, true, false);
                }
                break;
            case 2:
                final WxPlatform wx = WxPlatform.WX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wx, "accountType");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter("auth", "operateType");
                // The request is sent only when WX is the first constant of WxPlatform.
                if (wx.ordinal() == 0) {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.transaction = "auth";
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_xsk";
                    final IWXAPI api = WxApiHolder.wxApi;
                    // wxApi must be initialised before a WeChat tap; if it is null this throws.
                    if (api == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("wxApi");
                        throw null;
                    }
                    api.sendReq(req);
                }
                break;
        }
    }

    public WithdrawMethodSelector(WithdrawActivity activity) {
        this.activity = activity;
    }
}
