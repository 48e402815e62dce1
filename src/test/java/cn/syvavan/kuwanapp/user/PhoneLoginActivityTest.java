/*
 * Drives PhoneLoginActivity under Robolectric against StandInServer and reads the results through
 * view ids, started activities and the latest toast. The first test checks the input rules. The
 * second sets the standin.smscode system property before the activity is built, sends a code, then
 * tries a wrong code and the matching one. It clears the property at the end so later tests don't
 * see it.
 */
package cn.syvavan.kuwanapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.util.PreferenceProperty;
import cn.syvavan.kuwanapp.R;
import server.StandInServer;
import start.StartApp;

// Phone login: 11 digits before a code is asked, login enabled once phone and code are filled, the server's answer
// to a wrong code shown, the right one stores the token and opens the main screen.
@RunWith(StartApp.Runner.class)
public class PhoneLoginActivityTest {
    /**
     * Runs once for the class, so both tests talk to the same running server.
     */
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }


    /**
     * Returns null when no toast has been shown yet; otherwise it returns the text of the latest
     * toast, whose view is cast to TextView.
     */
    private static String lastToast() {
        return ShadowToast.shownToastCount() == 0 ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void aCodeIsAskedOnlyForElevenDigitsAndLoginNeedsBothFields() throws Exception {
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.et_phone);
        EditText code = activity.findViewById(R.id.et_code);
        TextView send = activity.findViewById(R.id.tv_send_code);
        TextView login = activity.findViewById(R.id.tv_login);
        String before = send.getText().toString();

        // Ten digits, one short of eleven: the send tap is expected to leave the button label
        // exactly as it was read before.
        phone.setText("1380013800");
        send.performClick();
        // Gives posted work 300 ms to run, so an unwanted label change would already show by the
        // assert.
        StartApp.Runner.settle(300);
        assertEquals(before, send.getText().toString()); // no countdown, nothing sent
        assertFalse(login.isEnabled());

        phone.setText("13800138001");
        assertFalse(login.isEnabled());
        code.setText("1234");
        assertTrue(login.isEnabled());
        code.setText("");
        assertFalse(login.isEnabled());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneLogsIn() throws Exception {
        // Set before the activity is built; the test expects 246810 to be the code the second
        // login attempt succeeds with.
        System.setProperty("standin.smscode", "246810");
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800138002");
        activity.findViewById(R.id.tv_send_code).performClick();
        StartApp.Runner.settle(1500);

        ((EditText) activity.findViewById(R.id.et_code)).setText("111111");
        activity.findViewById(R.id.tv_login).performClick();
        StartApp.Runner.settle(1500);
        // The refusal arrives as a toast, and no activity start may follow it.
        assertEquals("验证码错误", lastToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.et_code)).setText("246810");
        activity.findViewById(R.id.tv_login).performClick();
        StartApp.Runner.settle(1500);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("cn.syvavan.kuwanapp.home.MainActivity", next.getComponent().getClassName());
        // A non-empty user_token in the app's shared preferences shows that the successful login
        // stored its token.
        assertFalse(PreferenceProperty.sharedPreferences.getString("user_token", "").isEmpty());
        System.clearProperty("standin.smscode");
    }
}
