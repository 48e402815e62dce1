/*
 * Runs a login screen that signs in with a phone number and a verification code. Launcher.start
 * puts the title and extra_wx_userinfo extras on the intent, and the two lazy properties read them
 * back through ExtraLoader on first use. initListeners combines both text fields to toggle the
 * clear icon and the login button, and routes clicks to onSingleClick. onSingleClick checks the
 * input, then starts a send-code or login coroutine request on the UserViewModel. observeData
 * passes the baseState and loginState results through parseState to SendCodeHandler and
 * PhoneLoginHandler. The token and user id are kept through PreferenceProperty under user_token
 * and user_id, both defaulting to an empty string.
 */
package cn.syvavan.kuwanapp.user;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.obsarix.comlib.views.CountDownTextView;
import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.http.status.ResultState;

import ui.base.BaseActivity;
import ui.base.BindingAdapters;

import app.util.OnSingleClickListener;
import app.util.PreferenceProperty;
import app.databinding.LoginFormBinding;
import app.login.PhoneLoginCoroutineKt;
import app.login.PhoneLoginHandler;
import app.login.SendCodeCoroutineKt;
import app.login.SendCodeHandler;
import app.viewmodel.ext.ToastUtils;

import com.jakewharton.rxbinding4.InitialValueObservable;
import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

import kotlin.coroutines.Continuation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class PhoneLoginActivity
        extends BaseActivity<LoginFormBinding, UserViewModel>
        implements OnSingleClickListener {
    public final PreferenceProperty mToken$delegate = new PreferenceProperty("user_token", "");
    public final PreferenceProperty mUserId$delegate = new PreferenceProperty("user_id", "");
    /**
     * Both lazies share ExtraLoader and differ only by index. Each reads the intent once, on its
     * first getValue: the title in initViews, and the extra_wx_userinfo value on the first login
     * click.
     */
    public final Lazy titleExtra$delegate = LazyKt.lazy(new ExtraLoader(0, this));
    public final Lazy wxUserInfoExtra$delegate = LazyKt.lazy(new ExtraLoader(1, this));
    public static final PhoneLoginActivity.Launcher Companion = new PhoneLoginActivity.Launcher();
    /**
     * Index 0 is the token property and index 1 the user id, as PhoneLoginHandler reads them.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties = {
            new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PhoneLoginActivity.class), "mToken", "getMToken()Ljava/lang/String;"),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PhoneLoginActivity.class), "mUserId", "getMUserId()Ljava/lang/String;")};

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void initViews() {
        this.applyStatusBar(false);
        // A null or blank title leaves tvTitle unchanged, for example when the activity was
        // started without extra_title.
        String title = (String) this.titleExtra$delegate.getValue();
        if (!(title == null || StringsKt.isBlank(title))) {
            TextView titleView = ((LoginFormBinding) this.getBinding()).tvTitle;
            titleView.setText((String) this.titleExtra$delegate.getValue());
        }

    }

    @Override
    public void initListeners() {
        EditText phoneInput = ((LoginFormBinding) this.getBinding()).etPhone;
        // textChanges emits the current text on subscription, so combineLatest fires at once and
        // sets the button state before the user types anything.
        InitialValueObservable<CharSequence> phoneObservable = RxTextView.textChanges(phoneInput);
        EditText codeInput = ((LoginFormBinding) this.getBinding()).etCode;
        InitialValueObservable<CharSequence> codeObservable = RxTextView.textChanges(codeInput);

        // The login button is enabled only for an 11-digit phone number and a non-blank code
        Observable.combineLatest(phoneObservable, codeObservable, new BiFunction<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence t1, CharSequence t2) {
                View clearIcon = ((LoginFormBinding) PhoneLoginActivity.this.getBinding()).ivClear;
                // 0 is VISIBLE and 8 is GONE, so the clear icon shows whenever the phone field
                // holds any non-whitespace text.
                clearIcon.setVisibility(!StringsKt.isBlank(t1) ? 0 : 8);
                boolean enabled;
                // Length counts characters, not digits. For example, "12345678901" with code
                // "1234" returns true, while a 10-character phone or a code of only spaces returns
                // false.
                if (t1.length() == 11) {
                    if (!StringsKt.isBlank(t2)) {
                        enabled = true;
                        return enabled;
                    }
                }

                enabled = false;
                return enabled;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean it) {
                TextView loginButton = ((LoginFormBinding) PhoneLoginActivity.this.getBinding()).tvLogin;
                loginButton.setEnabled(it);
            }
        });
        ImageView clearIcon = ((LoginFormBinding) this.getBinding()).ivClear;
        // ivClear is registered with 0L and the two buttons with 1L. All three clicks arrive at
        // onSingleClick with this activity as the listener.
        BindingAdapters.setOnSingleClickListener(clearIcon, this, 0L);
        TextView loginButton = ((LoginFormBinding) this.getBinding()).tvLogin;
        BindingAdapters.setOnSingleClickListener(loginButton, this, 1L);
        CountDownTextView sendCodeButton = ((LoginFormBinding) this.getBinding()).tvSendCode;
        BindingAdapters.setOnSingleClickListener(sendCodeButton, this, 1L);
    }

    @Override
    public void onSingleClick(View v) {
        // Dispatch compares the clicked view with the binding's views; a click from any other view
        // does nothing.
        if (Objects.equals(v, ((LoginFormBinding) this.getBinding()).ivClear)) {
            ((LoginFormBinding) this.getBinding()).etPhone.setText("");
        } else {
            if (Objects.equals(v, ((LoginFormBinding) this.getBinding()).tvSendCode)) {
                EditText phoneInput = ((LoginFormBinding) this.getBinding()).etPhone;
                String phone = phoneInput.getText().toString();
                // This is the same 11-character rule as the button enablement. On failure a toast
                // is shown, and both the countdown and the request are skipped.
                if (phone.length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号", false);
                    return;
                }

                // The countdown starts before the request is issued; if tvSendCode has no timer,
                // the countdown is skipped and the request still goes out.
                CountDownTimer timer = ((LoginFormBinding) this.getBinding()).tvSendCode.timer;
                if (timer != null) {
                    timer.start();
                }
                UserViewModel model = (UserViewModel) this.getViewModel();
                // The lambda passes the continuation that requestResult supplies to
                // sendCodeCoroutine. baseState is handed along, and observeData sends its values
                // to SendCodeHandler.
                BindingAdapters.requestResult(model, c -> SendCodeCoroutineKt.sendCodeCoroutine(model, phone, (Continuation) c), model.baseState, true, false);
            } else if (Objects.equals(v, ((LoginFormBinding) this.getBinding()).tvLogin)) {
                EditText input = ((LoginFormBinding) this.getBinding()).etPhone;
                String phone = input.getText().toString();
                input = ((LoginFormBinding) this.getBinding()).etCode;
                String code = input.getText().toString();
                // Checks run in order, phone length first and then a blank code. The first failure
                // shows its toast and returns without any request.
                if (phone.length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号", false);
                    return;
                }
                if (StringsKt.isBlank(code)) {
                    ToastUtils.showToast(this, "验证码错误!", false);
                    return;
                }

                UserViewModel model = (UserViewModel) this.getViewModel();
                // An absent extra becomes an empty string in ExtraLoader, so phoneLoginCoroutine
                // receives a non-null value here.
                String wxUserInfo = (String) this.wxUserInfoExtra$delegate.getValue();
                // This uses request rather than requestResult, with loginState, whose values
                // observeData sends to PhoneLoginHandler.
                BindingAdapters.request(model, c -> PhoneLoginCoroutineKt.phoneLoginCoroutine(model, phone, code, wxUserInfo, (Continuation) c), model.loginState, true, false);
            }

        }
    }

    @Override
    public void observeData() {
        // Both observers use this activity as the lifecycle owner, so LiveData delivers state
        // changes only while the activity is active.
        super.observeData();
        ((UserViewModel) this.getViewModel()).baseState.observe(
                this,
                new Observer() {

                    @Override
                    public void onChanged(Object o) {
                        ResultState it = (ResultState) o;
                        PhoneLoginActivity activity = PhoneLoginActivity.this;
                        BindingAdapters.parseState(activity, it, new SendCodeHandler(PhoneLoginActivity.this), null);
                    }
                });
        ((UserViewModel) this.getViewModel()).loginState.observe(
                this,
                new Observer() {

                    @Override
                    public void onChanged(Object o) {
                        ResultState it = (ResultState) o;
                        PhoneLoginActivity activity = PhoneLoginActivity.this;
                        BindingAdapters.parseState(activity, it, new PhoneLoginHandler(PhoneLoginActivity.this), null);
                    }
                });
    }

    /**
     * Builds the intent that carries both extras read by ExtraLoader. The private constructor
     * leaves Companion as the instance callers use.
     */
    public static final class Launcher {
        public final void start(Context context, String title, String wxUserInfo) {
            Intent intent = new Intent(context, PhoneLoginActivity.class);
            // A null title or wxUserInfo still stores the key with a null value, which ExtraLoader
            // reads back as null or "" respectively.
            intent.putExtra("extra_title", title);
            intent.putExtra("extra_wx_userinfo", wxUserInfo);
            context.startActivity(intent);
        }

        private Launcher() {
        }
    }
}
