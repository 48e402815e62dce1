/*
 * Robolectric tests that run the real MainActivity against a local server started once for the
 * class. The shared helper main() stores a user id, builds and sets up the activity on the home
 * page, then waits for network replies. Both tests go through that helper. The first test follows
 * the LzLittleGame singleton's state from a refused launch, through the activity's own launch, to
 * destruction. The second reads the game center view's fields directly, then checks its click
 * navigation and a pull-to-refresh reload.
 */
package com.lz.aiwan.littlegame.gameview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.activity.MyGameActivity;
import com.lz.aiwan.littlegame.bean.AdConfig;
import com.lz.aiwan.littlegame.utils.LzLittleGame;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util.PreferenceProperty;
import cn.syvavan.kuwanapp.home.MainActivity;
import server.StandInServer;
import start.StartApp;

// The main screen starts the mini-game SDK (empty arguments are refused) and stops it when destroyed; its home tab
// shows the game center from the server: the played row (tap: my games) and the index cells, reloaded on refresh.
@RunWith(StartApp.Runner.class)
public class HomeGameCenterTest {
    @BeforeClass
    public static void startServer() {
        // Started once for the class; both tests reuse the same server.
        StandInServer.start();
    }

    private static ActivityController<MainActivity> main() throws InterruptedException {
        // The user id must be in preferences before the activity is created, because the SDK's
        // AdConfig user id is expected to read back as "10001". commit() writes it synchronously,
        // so it is in place before setup() runs.
        PreferenceProperty.sharedPreferences.edit().putString("user_id", "10001").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("extra_index", "home_page");
        // setup() takes the activity through create, start and resume, so the SDK launch and the
        // game center requests are issued before this returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Gives the server's replies 2000 ms to arrive and be handled on the main looper before
        // the caller inspects state.
        StartApp.Runner.settle(2000);
        return controller;
    }

    @Test
    public void theMainScreenStartsTheSdkAndStopsItWhenDestroyed() throws Exception {
        // Clears any SDK state left by an earlier test, so the null app id below comes only from
        // the refused empty-id launch.
        LzLittleGame.getInstance().onSdkDestory();
        LzLittleGame.getInstance().LaunchLGSDK(RuntimeEnvironment.getApplication(), "", "key", new AdConfig(), null, false);
        assertNull(LzLittleGame.getInstance().getAppid());

        ActivityController<MainActivity> controller = main();
        assertEquals("YOUR_LZ_APP_ID", LzLittleGame.getInstance().getAppid());
        assertEquals("10001", LzLittleGame.getInstance().getAdConfig().getUserid());
        assertEquals("#ffc33e", LzLittleGame.getInstance().getGameCenterConfig().getTopBgColor());
        // Tearing the activity down through pause, stop and destroy must shut the SDK down again,
        // leaving the app id null as after the refused launch.
        controller.pause().stop().destroy();
        assertNull(LzLittleGame.getInstance().getAppid());
    }

    @Test
    public void theHomeTabShowsThePlayedRowAndTheIndexCells() throws Exception {
        MainActivity activity = main().get();
        GameCenterIndexView view = activity.findViewById(R.id.game_center_index_view);
        assertEquals(View.VISIBLE, view.rlRoot.getVisibility());
        assertEquals(3, view.dataList.get(0).getInt("celltype")); // the banner first
        assertEquals("热门推荐", view.dataList.get(1).getString("title"));

        // Drops any activity started during setup, so the next started activity can only be the
        // one the click opens.
        shadowOf(activity).clearNextStartedActivities();
        view.rlRoot.performClick();
        assertEquals(MyGameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A one-element array, so the lambda can record the refresh callback while its captured
        // variable stays effectively final.
        boolean[] ended = {false};
        view.onListRefresh(() -> ended[0] = true);
        StartApp.Runner.settle(1500);
        assertTrue(ended[0]);
        assertEquals(3, view.dataList.get(0).getInt("celltype")); // page 1 again, not appended
    }
}
