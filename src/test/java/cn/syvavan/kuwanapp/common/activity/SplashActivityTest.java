/*
 * Tests SplashActivity's routing. It reports app_launch to the server, then starts LoginActivity
 * when no user_token is stored, or MainActivity on home_page when one is. In both cases it
 * finishes itself. When it is brought to the front of an existing task, it finishes in onCreate
 * and starts nothing. launch() waits for the started intent by alternating real sleeps with
 * main-looper idles, since the routing waits on background work.
 */
package cn.syvavan.kuwanapp.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.util.PreferenceProperty;
import server.StandInServer;
import start.StartApp;

// The launcher reports app_launch, then opens login without a stored token and the main screen's home tab with one.
@RunWith(StartApp.Runner.class)
public class SplashActivityTest {
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /**
     * Polls up to 200 times at 25 ms, about 5 s, and returns null if nothing was started in that
     * time.
     */
    private static Intent launch() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The splash screen must have finished itself once it handed over.
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void withoutATokenTheLoginScreenOpens() throws Exception {
        PreferenceProperty.sharedPreferences.edit().remove("user_token").commit(); // another test's user may be stored
        // The first event recorded after this count must be app_launch, so it is reported before
        // anything else from this launch.
        int events = StandInServer.events().size();
        assertEquals("cn.syvavan.kuwanapp.user.LoginActivity", launch().getComponent().getClassName());
        assertEquals("app_launch", StandInServer.events().get(events).get("event"));
    }

    @Test
    public void withAStoredTokenTheHomeTabOpens() throws Exception {
        // apply() is enough here because the in-memory value is visible to the next read at once.
        PreferenceProperty.sharedPreferences.edit().putString("user_token", "token-1").apply();
        Intent next = launch();
        assertEquals("cn.syvavan.kuwanapp.home.MainActivity", next.getComponent().getClassName());
        assertEquals("home_page", next.getStringExtra("extra_index"));
    }

    @Test
    public void broughtToFrontItFinishesAtOnce() throws Exception {
        Intent front = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        org.robolectric.android.controller.ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, front).create();
        assertTrue(controller.get().isFinishing());
        controller.destroy(); // as Android does with an activity finished in onCreate
        // About 1 s of sleeps and idles gives any delayed start the chance to appear before the
        // assertion that none did.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
