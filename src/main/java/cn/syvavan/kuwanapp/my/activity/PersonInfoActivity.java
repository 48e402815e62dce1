/*
 * Shows and edits the user's profile: nickname, Alipay binding and WeChat binding. User info is
 * requested on every onStart, and its state goes to UserInfoHandler. Clicking the nickname row
 * opens EditNicknameActivity with the current nickname. Clicking the Alipay text first checks that
 * some app handles the alipays URI, then requests bindAlipay, whose info state goes to
 * BindAlipayHandler, while bindAlipayState goes to BindResultHandler. Clicking the WeChat text
 * sends an auth request through the WeChat SDK; the code in any AccountAuthEvent posted on
 * LiveEventBus is passed to wxAuth, and wxAuthState goes to AuthClickHandler.
 */
package cn.syvavan.kuwanapp.my.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import ui.base.BaseActivity;
import ui.base.BindingAdapters;
import app.util.OnSingleClickListener;
import app.databinding.UserInfoBinding;
import f.b.a.event.AccountAuthEvent;
import app.my.listener.AuthClickHandler;
import app.my.listener.BindAlipayHandler;
import app.my.listener.BindResultHandler;
import app.my.listener.UserInfoHandler;
import app.jsbridge.AuthResult;
import app.viewmodel.ext.ToastUtils;
import app.wechat.WxApiHolder;
import app.wechat.WxPlatform;
import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespUserInfoBean;
import cn.syvavan.kuwanapp.http.status.ResultState;
import cn.syvavan.kuwanapp.user.UserViewModel;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 设置个人
 */
public final class PersonInfoActivity extends BaseActivity<UserInfoBinding, UserViewModel> implements OnSingleClickListener {
    public static final int INITIAL_STATE = 0;

    public String nickname = "";
    public AuthResult accountHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public void initViews() {
        applyStatusBar(false);
    }

    @Override
    public void initListeners() {
        RelativeLayout relativeLayout = ((UserInfoBinding) getBinding()).rlNickname;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "mBinding.rlNickname");
        // All three views route to onSingleClick, which tells them apart by comparing the clicked
        // view with each binding field.
        BindingAdapters.setOnSingleClickListener(relativeLayout, this, 1L);
        TextView textView = ((UserInfoBinding) getBinding()).alipayHintText;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvBindAlipay");
        BindingAdapters.setOnSingleClickListener(textView, this, 1L);
        TextView textView2 = ((UserInfoBinding) getBinding()).weixinHintText;
        Intrinsics.checkNotNullExpressionValue(textView2, "mBinding.tvBindWx");
        BindingAdapters.setOnSingleClickListener(textView2, this, 1L);
    }

    public void loadUserInfo() {
        // Called from onStart, so the info is fetched again each time the activity becomes
        // visible, for example after returning from EditNicknameActivity.
        getViewModel().userInfo("1");
    }

    @Override
    public void onStart() {
        super.onStart();
        loadUserInfo();
    }

    @Override
    public void observeData() {
        super.observeData();
        ((UserViewModel) getViewModel()).userInfoState.observe(this, new UserInfoObserver() {
            @Override
            public void onChanged(ResultState resultState) {
                BaseActivity baseActivity = PersonInfoActivity.this;
                Intrinsics.checkNotNullExpressionValue(resultState, "it");
                // UserInfoHandler is built with the observer itself, not with the activity.
                BindingAdapters.parseState(baseActivity, resultState, new UserInfoHandler(this), null);
            }
        });
        // The code from each AccountAuthEvent is forwarded to wxAuth.
        LiveEventBus.get(AccountAuthEvent.class.getName(), AccountAuthEvent.class).observe(this, new Observer<AccountAuthEvent>() {
            @Override
            public void onChanged(AccountAuthEvent accountAuthEvent) {
                String code = accountAuthEvent.code;
                // A null code is sent as "", so wxAuth never receives null.
                if (code == null) {
                    code = "";
                }
                ((UserViewModel) PersonInfoActivity.this.getViewModel()).wxAuth(code, "2");
            }
        });
        ((UserViewModel) getViewModel()).wxAuthState.observe(this, new AccountUpdateObserver() {
            @Override
            public void onChanged(ResultState resultState) {
                BaseActivity baseActivity = PersonInfoActivity.this;

                Intrinsics.checkNotNullExpressionValue(resultState, "it");
                BindingAdapters.parseState(baseActivity, resultState, new AuthClickHandler(this), null);
            }
        });
        ((UserViewModel) getViewModel()).bindAlipayInfoState.observe(this, new BindAlipayObserver() {
            @Override
            public void onChanged(ResultState resultState) {
                BindingAdapters.parseState(PersonInfoActivity.this, resultState, new BindAlipayHandler(this), null);
            }
        });
        ((UserViewModel) getViewModel()).bindAlipayState.observe(this, new AlipayCallbackObserver() {
            @Override
            public void onChanged(ResultState resultState) {
                BindingAdapters.parseState(PersonInfoActivity.this, resultState, new BindResultHandler(this), null);
            }
        });
    }

    @Override
    public void onSingleClick(View view) {
        // A clicked view that matches none of the three bound views falls through every branch and
        // does nothing.
        if (Intrinsics.areEqual(view, ((UserInfoBinding) getBinding()).rlNickname)) {
            Context context = getSelf();

            // mUserInfo is null until user info has been bound. In that case, or when getNickName
            // returns null, nickName stays "", so the extra is never null.
            RespUserInfoBean userInfo = ((UserInfoBinding) getBinding()).mUserInfo;
            String nickName = "";
            String nickname = userInfo != null ? userInfo.getNickName() : nickName;
            if (nickname != null) {
                nickName = nickname;
            }
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(nickName, "nickName");
            Intent intent = new Intent(context, EditNicknameActivity.class);
            intent.putExtra("extra_nickname", nickName);
            context.startActivity(intent);
        } else if (Intrinsics.areEqual(view, ((UserInfoBinding) getBinding()).alipayHintText)) {
            Context context = getSelf();

            // 未安装支付宝时只提示，不发起绑定
            Uri parse = Uri.parse("alipays://platformapi/startApp");
            // resolveActivity asks the PackageManager for an activity that handles ACTION_VIEW on
            // this URI; null means none is installed.
            if (new Intent(Intent.ACTION_VIEW, parse).resolveActivity(context.getPackageManager()) == null) {
                ToastUtils.showToast(this, "请先安装支付宝", false);
            } else {
                UserViewModel viewModel = getViewModel();
                Objects.requireNonNull(viewModel);
                // The response is published to bindAlipayInfoState, which observeData routes to
                // BindAlipayHandler.
                BindingAdapters.request(viewModel, (Function1<Continuation<Object>, Object>) continuation -> BindingAdapters.getApiService(viewModel).bindAlipay(continuation), viewModel.bindAlipayInfoState, true, false);
            }
        } else if (Intrinsics.areEqual(view, ((UserInfoBinding) getBinding()).weixinHintText)) {
            WxPlatform wxPlatform = WxPlatform.WX;
            Intrinsics.checkNotNullParameter(wxPlatform, "accountType");
            Intrinsics.checkNotNullParameter("auth", "operateType");
            // Only the constant whose ordinal is 0 sends the WeChat request; for any other ordinal
            // the click does nothing.
            int ordinal = wxPlatform.ordinal();
            if (ordinal == 0) {
                SendAuth.Req req = new SendAuth.Req();
                // The SDK returns state unchanged in its response, and snsapi_userinfo asks for
                // access to the user's profile.
                req.transaction =  "auth";
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_xsk";
                IWXAPI api = WxApiHolder.wxApi;
                // WxApiHolder.wxApi must be set before this click; if it is null, an
                // UninitializedPropertyAccessException is thrown instead of sending the request.
                if (api != null) {
                    api.sendReq(req);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("wxApi");
                    throw null;
                }
            }
        }
    }

    /** Observer holder types the handlers take: each gives its handler this activity. */
    public abstract class UserInfoObserver implements Observer<ResultState> {
        public final PersonInfoActivity activity = PersonInfoActivity.this;
    }

    public abstract class AccountUpdateObserver implements Observer<ResultState> {
        public final PersonInfoActivity activity = PersonInfoActivity.this;
    }

    public abstract class BindAlipayObserver implements Observer<ResultState> {
        public final PersonInfoActivity activity = PersonInfoActivity.this;
    }

    public abstract class AlipayCallbackObserver implements Observer<ResultState> {
        public final PersonInfoActivity activity = PersonInfoActivity.this;
    }
}
