/*
 * Opens each game center screen through the SDK's openGameCenter, as a host activity would. It
 * finds views by their visible text, clicks them and checks the intent each click starts. The
 * settle calls give the server's list answers time to arrive between steps. Package fields of the
 * screens (refreshLayout, classView, gameList) are read directly to check state that no view text
 * shows.
 */
package com.lz.aiwan.littlegame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.bean.GameCenterConfig;
import com.lz.aiwan.littlegame.utils.LzLittleGame;
import com.lz.aiwan.littlegame.utils.LzLittleGameTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import server.StandInServer;
import start.StartApp;

// The game center screens the host opens with openGameCenter: 200 the index (title bar from GameCenterConfig, pull
// refresh, cells whose actions open a game, a class list or my games), 201 the classes (class list in step with the
// games list, banner header whose tap runs its action, played strip); a class's "more" lists that class's games.
@RunWith(StartApp.Runner.class)
public class GameCenterScreensTest {
    /**
     * One server serves every test in the class.
     */
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void launch() {
        LzLittleGameTest.launchSdk("10001");
    }

    /** The screen openGameCenter(type) starts, once its lists have come. */
    private static <T extends Activity> T openGameCenter(int type, Class<T> screen) throws Exception {
        // A bare Activity plays the host that calls openGameCenter; only the intent it starts is
        // used.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LzLittleGame.getInstance().openGameCenter(host, type);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Fails early if the type starts another screen; for example, 200 must start
        // GameCenterTypeIndex.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Two seconds let the lists requested during setup arrive before the caller reads any
        // view.
        StartApp.Runner.settle(2000);
        return activity;
    }

    /**
     * Depth-first search for a visible TextView whose text matches exactly. A hidden view hides
     * its whole subtree, and the first match in child order wins, so duplicate texts resolve to
     * the earliest one.
     */
    private static View shown(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView t && t.getText().toString().equals(text)) return t;
        if (root.getVisibility() == View.VISIBLE && root instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) {
            View hit = shown(g.getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    /** Taps the shown text's clickable parent and returns the screen it starts. */
    private static Intent tap(Activity activity, String text) throws InterruptedException {
        View v = shown(activity.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        StartApp.Runner.settle(600); // past the cells' double-click guard
        // Taking the next started activity consumes it, so each tap sees only the screen it
        // started itself; the result is null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theIndexScreenShowsTheCellsAndTheirActionsOpenAGameAClassOrMyGames() throws Exception {
        GameCenterTypeIndex activity = openGameCenter(200, GameCenterTypeIndex.class);
        assertEquals("游戏中心", ((TextView) activity.findViewById(R.id.tv_gamecenter_index_title)).getText().toString());

        // A game cell opens H5GameActivity with that game's gid as a string extra.
        Intent game = tap(activity, "跳一跳");
        assertEquals(H5GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("2", game.getStringExtra("gid"));
        // The first visible "more" text in search order belongs to class 1, whose id and name
        // travel as extras.
        Intent classList = tap(activity, "更多");
        assertEquals(ClassDetailActivity.class.getName(), classList.getComponent().getClassName());
        assertEquals("1", classList.getStringExtra("classid"));
        assertEquals("休闲", classList.getStringExtra("classname"));
        assertEquals(MyGameActivity.class.getName(), tap(activity, "我的游戏").getComponent().getClassName());

        // A pull gesture cannot be dragged here. Instead, the spinner is set on and the listener
        // stored in SwipeRefreshLayout's private mListener field is called directly.
        activity.refreshLayout.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.refreshLayout)).onRefresh();
        StartApp.Runner.settle(1500);
        assertFalse(activity.refreshLayout.isRefreshing()); // ended by the answer, before the 3 s cap
    }

    @Test
    public void theClassScreenKeepsTheClassListInStepWithTheGames() throws Exception {
        GameCenterTypeClass activity = openGameCenter(201, GameCenterTypeClass.class);
        // Right after loading: three classes on the left, two banner images and the played strip
        // shown.
        assertEquals(3, activity.classView.gameClasses.size());
        assertEquals(2, activity.classView.bannerLayout.getAdatper().getItemCount());
        assertEquals(View.VISIBLE, activity.classView.playedRoot.getVisibility());
        View banner = ((ViewGroup) activity.classView.bannerLayout.getChildAt(0)).getChildAt(0); // its first image
        // A down at 0 ms and an up at 50 ms on the same point make a tap, not a swipe, for the
        // banner's touch handling.
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("classid")); // a class list

        // Clicking the third class, then settling 300 ms for the right list's scroll to finish.
        tap(activity, "动作");
        StartApp.Runner.settle(300);
        // Selection moves to index 2 in both places it is kept: the adapter's selectedIndex and
        // the class JSON's selected flag. The games list scrolls so that position 3 is the last
        // one visible.
        assertEquals(2, activity.classView.leftAdapter.selectedIndex);
        assertTrue(activity.classView.gameClasses.get(2).optBoolean("selected"));
        assertEquals(3, ((LinearLayoutManager) activity.classView.rightRecycler.getLayoutManager()).findLastVisibleItemPosition());

        // The class screen's first visible "more" opens the class detail with classid and
        // classname extras.
        Intent more = tap(activity, "更多");
        assertEquals(ClassDetailActivity.class.getName(), more.getComponent().getClassName());
        ClassDetailActivity detail = Robolectric.buildActivity(ClassDetailActivity.class, more).setup().get();
        StartApp.Runner.settle(1500);
        // The detail screen titles itself with the classname extra it was started with.
        assertEquals(more.getStringExtra("classname"), ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(detail.gameList.isEmpty());
        // Every listed game must carry the class id the screen was opened with, so the detail list
        // holds only that class.
        for (int i = 0; i < detail.gameList.size(); i++) assertEquals(more.getStringExtra("classid"), detail.gameList.get(i).getString("classid"));
    }
}
