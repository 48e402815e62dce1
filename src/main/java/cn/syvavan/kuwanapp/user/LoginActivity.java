/*
 * Hosts the login screen: until the stored privacy-agreement flag is true it shows a consent
 * dialog with clickable agreement links, otherwise it asks MainViewModel for the home tab. Tapping
 * WeChat or phone login first checks the agreement box, then requests READ_PHONE_STATE and hands
 * the result to a PermissionResultConsumer; the two protocol links open a web screen instead.
 * WeChat login continues when an AccountLoginEvent arrives on the event bus: its code goes to
 * UserViewModel through wxLogin, and the resulting wxLoginState, like MainViewModel.homeTabResult,
 * is routed through BindingAdapters.parseState to a handler. Preference-backed fields are read and
 * written with the matching entry of PROPERTIES.
 */
package cn.syvavan.kuwanapp.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.common.activity.CommonWebviewActivity;
import cn.syvavan.kuwanapp.home.MainViewModel;
import cn.syvavan.kuwanapp.http.status.ResultState;

import app.databinding.LoginBinding;
import app.dialog.FindViewDialog;
import app.jsbridge.DialogHelper;
import app.jsbridge.LinkSpan;
import app.login.HomeTabHandler;
import app.login.WxLoginHandler;
import app.util.ActivityStack;
import app.util.OnSingleClickListener;
import app.util.PreferenceDelegate;
import app.util.PreferenceProperty;
import app.viewmodel.ext.ToastUtils;
import ui.base.BaseActivity;
import ui.base.BindingAdapters;
import f.b.a.event.AccountLoginEvent;

import me.jessyan.autosize.internal.CustomAdapt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.PrivacyButtonClick;
import unnamed.PrivacyChoiceCallback;

import java.util.Objects;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * Login screen offering WeChat login and phone login.
 */
public final class LoginActivity extends BaseActivity<LoginBinding, UserViewModel> implements OnSingleClickListener, CustomAdapt {

    public static final Companion Companion = new Companion(null);

    /**
     * Property references in a fixed order: 0 user id, 1 token, 2 privacy agreement, 3 IMEI. The
     * agreement preference is read with PROPERTIES[2] and the IMEI preference is written with
     * PROPERTIES[3], so reordering the static block would pair values with the wrong property.
     */
    public static final kotlin.reflect.KProperty[] PROPERTIES;
    /**
     * Created on the first getValue from this activity's ViewModelStore and default factory, so
     * the MainViewModel lives as long as this activity and every read of this field gets the same
     * instance.
     */
    public final Lazy mainViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    /**
     * Each of these three preferences is stored under the key shown and falls back to an empty
     * string when nothing is stored; the IMEI one is written by PermissionResultConsumer after the
     * permission is granted.
     */
    public final PreferenceProperty userIdPref = new PreferenceProperty("user_id", "");
    public final PreferenceProperty tokenPref = new PreferenceProperty("user_token", "");
    public final PreferenceProperty imeiPref = new PreferenceProperty("IMEI", "");

    /**
     * Time in ms of the last back press that showed the exit toast; it stays 0 until then, so the
     * first press always shows the toast.
     */
    public long lastBackPressTime;

    /**
     * 是否同意隐私协议
     */
    public final PreferenceDelegate agreePrivacyPref = new PreferenceDelegate("is_agree_privacy", Boolean.FALSE);

    /**
     * Built on the first login tap rather than at construction, so RxPermissions is attached only
     * when a permission is actually requested.
     */
    public final Lazy permissionHelperLazy = LazyKt.lazy(new PermissionHelperProvider());

    /**
     * With isBaseOnWidth returning false, AutoSize scales this screen so that its height maps to
     * 720 dp.
     */
    @Override // me.jessyan.autosize.internal.CustomAdapt
    public float getSizeInDp() {
        return 720.0f;
    }

    @Override // me.jessyan.autosize.internal.CustomAdapt
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // Press twice to exit. A press at t=0 shows the toast and records t. A second press at
        // t=1500 ms falls inside the 2000 ms window and exits the app. A press at t=2500 ms would
        // instead show the toast again and restart the window.
        if (System.currentTimeMillis() - this.lastBackPressTime > 2000) {
            ToastUtils.showResToast(this, R.string.tip_exit);
            this.lastBackPressTime = System.currentTimeMillis();
        } else {
            ActivityStack.exitApp(getSelf());
        }
    }

    @Override // ui.base.BaseActivity
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override // app.util.OnSingleClickListener
    public void onSingleClick(View view) {
        RxPermissions eVar;
        Consumer cVar;
        // Both login routes require the agreement checkbox; if it is unchecked, a toast is shown
        // and no permission is requested.
        if (Intrinsics.areEqual(view, ((LoginBinding) getBinding()).llWxLogin)) {
            CheckBox checkBox = ((LoginBinding) getBinding()).cbAgree;
            Intrinsics.checkNotNullExpressionValue(checkBox, "mBinding.cbAgree");
            if (checkBox.isChecked()) {
                eVar = (RxPermissions) this.permissionHelperLazy.getValue();
                // Mode 0 leads to the WeChat authorization request once the permission is granted.
                cVar = new PermissionResultConsumer<>(0, this);
            } else {
                ToastUtils.showToast(this, "请先阅读并同意协议!", false);
                return;
            }
        } else if (Intrinsics.areEqual(view, ((LoginBinding) getBinding()).tvPhoneLogin)) {
            CheckBox checkBox2 = ((LoginBinding) getBinding()).cbAgree;
            Intrinsics.checkNotNullExpressionValue(checkBox2, "mBinding.cbAgree");
            if (checkBox2.isChecked()) {
                eVar = (RxPermissions) this.permissionHelperLazy.getValue();
                // Mode 1 leads to the phone login screen once the permission is granted.
                cVar = new PermissionResultConsumer<>(1, this);
            } else {
                ToastUtils.showToast(this, "请先阅读并同意协议!", false);
                return;
            }
        } else {
            Context self;
            Intent intent;
            String link;
            if (Intrinsics.areEqual(view, ((LoginBinding) getBinding()).tvRegisterProtocol)) {
                self = getSelf();
                Intrinsics.checkNotNullParameter(self, "context");
                intent = new Intent(self, CommonWebviewActivity.class);
                link = "https://app.example/agreement/k_service_policy.html";
            } else if (Intrinsics.areEqual(view, ((LoginBinding) getBinding()).tvPrivacyProtocol)) {
                self = getSelf();
                Intrinsics.checkNotNullParameter(self, "context");
                intent = new Intent(self, CommonWebviewActivity.class);
                link = "https://app.example/agreement/k_private_policy.html";
            } else {
                // Clicks from any other view are ignored.
                return;
            }
            // The web screen receives the agreement address and is told to show its title.
            intent.putExtra("extra_link", link);
            intent.putExtra("extra_show_title", true);
            self.startActivity(intent);
            return;
        }
        // Only the two login branches reach this line; the consumer receives whether
        // READ_PHONE_STATE was granted.
        eVar.request("android.permission.READ_PHONE_STATE").subscribe(cVar);
    }

    @Override // ui.base.BaseActivity
    public void initViews() {
        FindViewDialog showDialog;
        applyStatusBar(false);
        // The privacy dialog is shown until the user has agreed to it.
        if (!(((Boolean) this.agreePrivacyPref.getValue(PROPERTIES[2])).booleanValue())) {
            DialogHelper dialogHelper = DialogHelper.instance;
            AppCompatActivity self = getSelf();
            PrivacyChoiceCallback disAgree = new PrivacyChoiceCallback(0, this);
            PrivacyChoiceCallback agree = new PrivacyChoiceCallback(1, this);
            Objects.requireNonNull(dialogHelper);
            Intrinsics.checkNotNullParameter(self, "context");
            Intrinsics.checkNotNullParameter(disAgree, "disAgree");
            Intrinsics.checkNotNullParameter(agree, "agree");
            SpannableString spannableString = new SpannableString("感谢您使用酷爱玩App！\n我们非常重视您的个人信息和隐私保护，为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《酷爱玩用户协议》与《隐私政策》内的所有条款，尤其是：\n1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款；\n2.约定我们的限制责任，免责条款。\n您点击“同意”的行为即表示您已阅读完毕并同意以上协议的全部内容。");
            int l = StringsKt.indexOf("感谢您使用酷爱玩App！\n我们非常重视您的个人信息和隐私保护，为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《酷爱玩用户协议》与《隐私政策》内的所有条款，尤其是：\n1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款；\n2.约定我们的限制责任，免责条款。\n您点击“同意”的行为即表示您已阅读完毕并同意以上协议的全部内容。", "《酷爱玩用户协议》", 0, false);
            int l2 = StringsKt.indexOf("感谢您使用酷爱玩App！\n我们非常重视您的个人信息和隐私保护，为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《酷爱玩用户协议》与《隐私政策》内的所有条款，尤其是：\n1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款；\n2.约定我们的限制责任，免责条款。\n您点击“同意”的行为即表示您已阅读完毕并同意以上协议的全部内容。", "《隐私政策》", 0, false);
            // Each marker occurs once in the text, so indexOf gives its start. Each span end adds
            // the marker's length, brackets included: 9 characters for 《酷爱玩用户协议》 and 6 for 《隐私政策》.
            int i = l + 9;
            // Each title gets a colour span and a LinkSpan over the same range, so the tappable
            // area is exactly the coloured text.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6E28")), l, i, 34);
            int i2 = l2 + 6;
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6E28")), l2, i2, 34);
            spannableString.setSpan(new LinkSpan(self, "https://app.example/agreement/k_service_policy.html"), l, i, 34);
            spannableString.setSpan(new LinkSpan(self, "https://app.example/agreement/k_private_policy.html"), l2, i2, 34);
            showDialog = DialogHelper.buildDialog$default(dialogHelper, self, R.layout.dialog_privacy, null, false, false, 0, 0, 0, 252);
            // If no dialog comes back, nothing is shown, and initViews ends without requesting the
            // home tab.
            if (showDialog != null) {
                Dialog dialog = showDialog;
                TextView textView = (TextView) showDialog.findView(R.id.tv_content);
                TextView textView2 = (TextView) showDialog.findView(R.id.tv_disagree);
                TextView textView3 = (TextView) showDialog.findView(R.id.tv_agree);
                if (textView != null) {
                    // The transparent highlight hides the tap background. LinkMovementMethod is
                    // what lets taps reach the LinkSpans; without it the links would not respond.
                    textView.setHighlightColor(self.getResources().getColor(R.color.transparent));
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(spannableString);
                }
                if (textView2 != null) {
                    // The disagree and agree buttons share one click class, told apart by the
                    // first argument (0 here, 1 for agree). Each also receives the dialog, the
                    // context, the text and both callbacks.
                    BindingAdapters.setOnSingleClickListener(textView2, new PrivacyButtonClick(0, showDialog, self, spannableString, disAgree, agree), 1L);
                }
                if (textView3 != null) {
                    BindingAdapters.setOnSingleClickListener(textView3, new PrivacyButtonClick(1, showDialog, self, spannableString, disAgree, agree), 1L);
                }
                dialog.show();
            }
        } else {
            // With the agreement already stored, the home tab is requested at once; its result
            // arrives through homeTabResult in observeData.
            getMainViewModel().homeTab();
        }
    }

    /**
     * The first call creates the MainViewModel through mainViewModelLazy; later calls return the
     * same instance.
     */
    public final MainViewModel getMainViewModel() {
        return (MainViewModel) this.mainViewModelLazy.getValue();
    }

    @Override // ui.base.BaseActivity
    public void initListeners() {
        // All four views share onSingleClick, which tells them apart by identity; each is
        // registered through the single-click helper with the argument 1L.
        LinearLayout linearLayout = ((LoginBinding) getBinding()).llWxLogin;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "mBinding.llWxLogin");
        BindingAdapters.setOnSingleClickListener(linearLayout, this, 1L);
        TextView textView = ((LoginBinding) getBinding()).tvPhoneLogin;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvPhoneLogin");
        BindingAdapters.setOnSingleClickListener(textView, this, 1L);
        TextView textView2 = ((LoginBinding) getBinding()).tvRegisterProtocol;
        Intrinsics.checkNotNullExpressionValue(textView2, "mBinding.tvRegisterProtocol");
        BindingAdapters.setOnSingleClickListener(textView2, this, 1L);
        TextView textView3 = ((LoginBinding) getBinding()).tvPrivacyProtocol;
        Intrinsics.checkNotNullExpressionValue(textView3, "mBinding.tvPrivacyProtocol");
        BindingAdapters.setOnSingleClickListener(textView3, this, 1L);
    }

    @Override // ui.base.BaseActivity
    public void observeData() {
        super.observeData();
        // The subscription is tied to this activity's lifecycle as owner.
        LiveEventBus.get(AccountLoginEvent.class.getName(), AccountLoginEvent.class).observe(this, new Observer<AccountLoginEvent>() {
            @Override
            public void onChanged(AccountLoginEvent accountLoginEvent) {
                String code = accountLoginEvent.code;
                // A missing code is sent as an empty string rather than null.
                if (code == null) {
                    code = "";
                }
                UserViewModel viewModel = (UserViewModel) LoginActivity.this.getViewModel();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(code, "wxCode");
                Intrinsics.checkNotNullParameter("1", "type");
                final String wxCode = code;
                // Calls wxLogin with the code and type "1"; the request's states are posted to
                // wxLoginState, which the next observer handles.
                BindingAdapters.request(viewModel, c -> BindingAdapters.getApiService(viewModel).wxLogin(wxCode, "1", (Continuation) c), viewModel.wxLoginState, true, false);
            }
        });
        ((UserViewModel) getViewModel()).wxLoginState.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                ResultState resultState = (ResultState) value;
                LoginActivity loginActivity = LoginActivity.this;
                Intrinsics.checkNotNullExpressionValue(resultState, "it");
                // Each state is passed to parseState with a WxLoginHandler for this activity, and
                // no separate error callback is given.
                BindingAdapters.parseState(loginActivity, resultState, new WxLoginHandler(LoginActivity.this), null);
            }
        });
        getMainViewModel().homeTabResult.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                ResultState resultState = (ResultState) value;
                LoginActivity loginActivity = LoginActivity.this;
                Intrinsics.checkNotNullExpressionValue(resultState, "it");
                // Home-tab states go through the same parseState path, with a HomeTabHandler.
                BindingAdapters.parseState(loginActivity, resultState, new HomeTabHandler(LoginActivity.this), null);
            }
        });
    }

    static {
        MutablePropertyReference1Impl kVar = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginActivity.class), "mUserId", "getMUserId()Ljava/lang/String;");
        MutablePropertyReference1Impl kVar2 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginActivity.class), "mToken", "getMToken()Ljava/lang/String;");
        MutablePropertyReference1Impl kVar3 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginActivity.class), "isAgreePrivacy", "isAgreePrivacy()Z");
        MutablePropertyReference1Impl kVar4 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginActivity.class), "mImei", "getMImei()Ljava/lang/String;");
        PROPERTIES = new kotlin.reflect.KProperty[]{kVar, kVar2, kVar3, kVar4};
    }

    /**
     * Supplies the RxPermissions instance for permissionHelperLazy, bound to this activity.
     */
    final class PermissionHelperProvider extends Lambda<RxPermissions> implements kotlin.jvm.functions.Function0<RxPermissions> {
        @Override // kotlin.jvm.functions.Function0
        public RxPermissions invoke() {
            return new RxPermissions(LoginActivity.this);
        }

        PermissionHelperProvider() {
            super(0);
        }
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
