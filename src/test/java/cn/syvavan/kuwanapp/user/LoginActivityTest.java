/*
 * Builds LoginActivity with Robolectric and reads the privacy flag through a PreferenceDelegate,
 * the same property type the app uses. The @Before step removes the flag so every test starts as a
 * first run. The WeChat test sends a login answer to WXEntryActivity while a LoginActivity is
 * open, then checks which screen that activity starts next.
 */
package cn.syvavan.kuwanapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.util.PreferenceDelegate;
import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.wxapi.WXEntryActivity;
import server.StandInServer;
import start.StartApp;

// First run asks for privacy consent; agreeing stores it. WeChat's answer to the login request leads to phone binding
// for an account without a phone.
@RunWith(StartApp.Runner.class)
public class LoginActivityTest {
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @org.junit.Before
    public void firstRun() {
        PreferenceDelegate.sharedPreferences.edit().remove("is_agree_privacy").commit(); // another test may have agreed
    }

    /**
     * The delegate's getValue takes a property argument, which DUMMY fills. Boolean.FALSE is the
     * value when no flag is stored.
     */
    private static boolean agreed() {
        return (Boolean) new PreferenceDelegate("is_agree_privacy", Boolean.FALSE).getValue(DUMMY);
    }

    /**
     * Property reference passed to PreferenceDelegate.getValue by agreed.
     */
    private static final kotlin.reflect.KProperty DUMMY = new kotlin.jvm.internal.MutablePropertyReference0Impl(LoginActivityTest.class, "agreed", "agreed()Z", 0);

    @Test
    public void privacyConsentIsAskedOnFirstRunAndAgreeingStoresIt() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The consent dialog is already showing after setup, with no wait needed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(agreed());
        // Agreeing stores the flag at once and closes the dialog, and the activity stays open.
        dialog.findViewById(R.id.tv_agree).performClick();
        assertTrue(agreed());
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // With the flag stored, a second LoginActivity shows no dialog, so the latest dialog is
        // still the first one.
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals(dialog, ShadowDialog.getLatestDialog()); // not asked again
    }

    @Test
    public void disagreeingLeaves() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Disagreeing finishes the activity and stores nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(agreed());
    }

    @Test
    public void weChatsAnswerToTheLoginRequestLeadsToPhoneBinding() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "CODE-T1";
        // The "login" transaction with errCode 0 is a successful WeChat login answer, and the
        // server's account for this code has no phone.
        resp.transaction = "login";
        resp.errCode = 0;
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        StartApp.Runner.settle(1500);
        // The next screen is taken from the login activity that was already open.
        Intent next = shadowOf(login.get()).getNextStartedActivity();
        assertEquals("cn.syvavan.kuwanapp.user.PhoneLoginActivity", next.getComponent().getClassName());
    }
}
