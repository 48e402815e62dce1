/*
 * Launch screen that records an "app_launch" event and then routes on the stored login token.
 * initViews sends the event through the view model. observeData waits for that event's result
 * before leaving: a blank token opens LoginActivity, otherwise MainActivity starts on "home_page",
 * and the splash finishes in both cases. A launch that only brought a running task back to the
 * front finishes immediately instead of going fullscreen.
 */
package cn.syvavan.kuwanapp.common.activity;

import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.common.viewmodels.CommonViewModel;
import cn.syvavan.kuwanapp.home.MainActivity;
import cn.syvavan.kuwanapp.http.status.ResultState;
import cn.syvavan.kuwanapp.user.LoginActivity;
import app.databinding.SimpleBinding;
import ui.base.BaseActivity;
import app.util.PreferenceProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class SplashActivity extends BaseActivity<SimpleBinding, CommonViewModel> {

    /**
     * Key "user_token" with an empty default, so a device with no saved token reads as blank and
     * goes to login.
     */
    public final PreferenceProperty tokenStore = new PreferenceProperty("user_token", "");

    @Override
    public void initViews() {

        // Sent before the brought-to-front check, so the event is recorded even for launches that
        // finish at once.
        getViewModel().eventTrace("app_launch", "");

        Intent intent = getIntent();
        // The app is already running and was only brought to the front again
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void observeData() {
        super.observeData();

        getViewModel().getEventTraceResult().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                ResultState result = (ResultState) o;

                // The result's state is not inspected, so any emitted value, success or failure,
                // triggers routing. Blank also covers a whitespace-only token.
                if (StringsKt.isBlank((String) tokenStore.getValue(delegatedProperties[0]))) {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                } else {
                    MainActivity.launcher.start(SplashActivity.this, "home_page");
                }
                // Finishing removes the splash from the back stack, so pressing back on the next
                // screen doesn't return here.
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    public static final KProperty[] delegatedProperties;

    static {
        // The preference delegate takes a KProperty describing the property it backs; this single
        // entry is what tokenStore.getValue receives.
        KProperty[] properties = new KProperty[1];
        properties[0] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashActivity.class),
                "mToken", "getMToken()Ljava/lang/String;");
        delegatedProperties = properties;
    }
}
