/*
 * Tests the reward video screen: VideoActivity hosts VideoFragment, which holds the short-video
 * feed and a Chronometer that counts watch time. The counted time runs from the timer's base to
 * now, or to pauseTime while the fragment is paused. The player callback pauses and resumes the
 * count: a new video resumes it, and a completed video played again keeps it paused.
 * CoinTickListener asks the WelfareViewModel for a reward at each 20 s of counted time, and the
 * answer lands in rewardState. open() builds the screen and detaches the feed's own player
 * callback, so only the events the test sends move the count.
 */
package app.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.widget.Chronometer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.welfare.VideoActivity;
import cn.syvavan.kuwanapp.welfare.WelfareViewModel;
import com.draralio.sdk.ui.configs.LittleVideoConfig;
import com.draralio.sdk.ui.little.YLLittleVideoFragment;
import server.StandInServer;
import start.StartApp;

// Reward video page: the feed in short_content, watch time counted only while a new video plays, a reward every 20 s.
@RunWith(StartApp.Runner.class)
public class VideoFragmentTest {
    private VideoActivity activity;
    private VideoFragment fragment;
    private VideoPlayerCallback player;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    private void open() {
        // Robolectric's MediaPlayer plays only sources it is told of: the coin sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        idle(0);
        fragment = (VideoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Drives the same callback the feed would, so each test controls which videos start, pause
        // and complete.
        player = new VideoPlayerCallback(fragment);
        LittleVideoConfig.getInstance().unRegisterPlayerCallback(); // the test plays the feed's player events itself
    }

    /**
     * Advances the main looper's clock by the given time and runs what falls due, so 60000 stands
     * in for a minute of watching.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /**
     * A real 1.5 s sleep lets network answers arrive off the main thread; the idle then delivers
     * them to the observers.
     */
    private static void answers() {
        try { Thread.sleep(1500); } catch (InterruptedException e) { throw new AssertionError(e); }
        idle(0);
    }

    /**
     * While paused the end point is frozen at pauseTime, so idle time in a pause adds nothing to
     * the result.
     */
    private long counted() {
        return (fragment.paused ? fragment.pauseTime : SystemClock.elapsedRealtime()) - fragment.getBinding().timer.getBase();
    }

    private Object reward() {
        return ((WelfareViewModel) fragment.getViewModel()).rewardState.getValue();
    }

    @Test
    public void theFeedPlaysAndEachTwentySecondsOfWatchingAsksAReward() {
        open();
        assertTrue(fragment.getChildFragmentManager().findFragmentById(R.id.short_content) instanceof YLLittleVideoFragment);
        answers(); // the rewards asked while the feed played during setup have come back
        ((WelfareViewModel) fragment.getViewModel()).rewardState.setValue(null);
        Chronometer timer = fragment.getBinding().timer;
        CoinTickListener tick = new CoinTickListener(fragment);
        timer.setBase(SystemClock.elapsedRealtime() - 38000); // 18 s into the second 20 s
        tick.onChronometerTick(timer);
        answers();
        assertNull(reward());
        // At 39.5 s the count is close enough to the 40 s mark to ask a reward, where 38 s was
        // not.
        timer.setBase(SystemClock.elapsedRealtime() - 39500);
        tick.onChronometerTick(timer);
        answers();
        assertNotNull(reward()); // videoReward("", "3", "") answered
        activity.findViewById(R.id.iv_close).performClick();
        // The close button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pausedTimeIsNotCounted() {
        open();
        long before = counted(); // the feed has already played during setup
        player.onStart("p", "v8", "t1");
        player.onPause("p", "v8", "t1");
        // A minute passes while paused; the count must stay within 50 ms of the value before the
        // pause.
        idle(60000);
        player.onResume("p", "v8", "t1");
        assertEquals(before, counted(), 50);
        assertTrue(!fragment.paused);
    }

    @Test
    public void aCompletedVideoIsNotCountedAgain() {
        open();
        long before = counted();
        player.onStart("p", "v7", "t1");
        // Completing v7 marks it as watched, so its replay under a new tag keeps the count paused
        // for the 30 s that follow.
        player.onComplete("p", "v7", "t1");
        player.onStart("p", "v7", "t2"); // replay
        idle(30000);
        assertTrue(fragment.paused);
        assertEquals(before, counted(), 50);
        // A different video id resumes counting.
        player.onStart("p", "v6", "t3"); // the next video counts
        assertTrue(!fragment.paused);
    }
}
