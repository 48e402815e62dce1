/*
 * Exercises the player under Robolectric. A helper builds a fresh FragmentActivity around an empty
 * FrameLayout, wraps a YLMultiPlayerEngine in a YLCloudPlayerEngine, attaches the control UI under
 * test and starts playback; later view lookups use the activity it stored. The control tests tap
 * views by id and read the engine's state, position, speed and full-screen flag. The preload test
 * gathers both callback outcomes into one list, and the cache test plants folders and a file under
 * CacheConfig.cacheDir, registers one id and polls until clearCache reports done.
 */
package com.draralio.sdk.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.draralio.sdk.data.entity.MediaInfo;
import com.draralio.sdk.data.entity.Play;
import com.draralio.sdk.player.preload.PlayPreloader;
import com.draralio.sdk.player.utils.PlayerUtil;
import com.draralio.sdk.player.ylplayer.OnPreloadCallBack;
import com.draralio.sdk.player.ylplayer.PlayerState;
import com.draralio.sdk.player.ylplayer.PlayerStyle;
import com.draralio.sdk.player.ylplayer.engine.YLCloudPlayerEngine;
import com.draralio.sdk.player.ylplayer.engine.YLMultiPlayerEngine;
import com.draralio.sdk.player.ylplayer.ui.AbsYLPlayerUI;
import com.draralio.sdk.player.ylplayer.ui.HybridPlayerUI;
import com.draralio.sdk.player.ylplayer.ui.PGCPlayerUI;
import start.StartApp;
import video.cache.config.CacheConfig;

import static com.draralio.sdk.data.net.request.IYLDataRequest.CDN;
import static com.draralio.sdk.data.net.request.IYLDataRequest.video;

// The player's two control sets over the engine (the full one with its retry, seek, full screen, speeds and auto-hide;
// the feed's with its progress bar only past 30 s), the play-URL preload, and the cache's keep rule.
@RunWith(StartApp.Runner.class)
public class PlayerTest {
    /**
     * Each call to play replaces this, so view() searches the activity built most recently.
     */
    private FragmentActivity activity;

    private YLCloudPlayerEngine play(AbsYLPlayerUI ui, MediaInfo info) throws InterruptedException {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout box = new FrameLayout(activity);
        activity.setContentView(box);
        YLCloudPlayerEngine engine = new YLCloudPlayerEngine(new YLMultiPlayerEngine(), 21);
        engine.withController(ui);
        engine.play(info, box, 0, PlayerStyle.NORMAL);
        StartApp.Runner.settle(500);
        return engine;
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void theFullControls() throws Exception {
        // The error container has to be showing before the retry can be tested; after the tap it
        // hides at once, and playback is checked only after 1.5 s of settling.
        YLCloudPlayerEngine engine = play(new PGCPlayerUI(), video("ugc_9_4")); // fails its first play
        assertEquals(View.VISIBLE, view(R.id.container_error).getVisibility());
        view(R.id.player_err_retry_text).performClick();
        assertEquals(View.GONE, view(R.id.container_error).getVisibility());
        StartApp.Runner.settle(1500);
        assertEquals(PlayerState.PLAYING, engine.getPlayerState());

        view(R.id.pgc_controller).performClick();
        assertEquals(View.VISIBLE, view(R.id.ui_container).getVisibility());
        view(R.id.play_icon).performClick();
        assertEquals(PlayerState.PAUSE, engine.getPlayerState());
        view(R.id.play_icon).performClick();
        assertEquals(PlayerState.PLAYING, engine.getPlayerState());
        SeekBar seek = (SeekBar) view(R.id.progress_bar);
        seek.setProgress(10000);
        // Calls the listener's stop-tracking callback directly, as the end of a drag would, so the
        // seek to 10000 ms is applied; 10000 ms then reads as 00:10 in the time label.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        assertEquals(10000, engine.getCurrentPosition());
        assertEquals("00:10", ((TextView) view(R.id.play_time)).getText().toString());

        view(R.id.btn_expand).performClick();
        assertTrue(engine.isFullScreen());
        assertEquals(View.VISIBLE, view(R.id.btn_speed).getVisibility());
        view(R.id.tv_speed_0_7).performClick();
        assertEquals(0.7f, engine.getSpeed(), 0);
        // The speed tap is the last tap, so 4100 ms passes the 4000 ms hide delay by 100 ms.
        StartApp.Runner.settle(4100);
        assertEquals(View.GONE, view(R.id.ui_container).getVisibility()); // hidden 4 s after the last tap
        view(R.id.ic_back).performClick();
        assertFalse(engine.isFullScreen());
    }

    @Test
    public void theFeedControlsPauseAndShowProgressOnlyPastThirtySeconds() throws Exception {
        // The 35000 ms video is 5 s past the threshold and shows the bar; the second video, at
        // exactly 30000, keeps it hidden, so the bar needs strictly more than 30 s.
        YLCloudPlayerEngine engine = play(new HybridPlayerUI(), new MediaInfo("long", "", CDN + "long.mp4", 35000, null, null));
        StartApp.Runner.settle(1000);
        assertEquals(View.VISIBLE, view(R.id.video_progress).getVisibility());
        view(R.id.play_icon).performClick();
        assertEquals(PlayerState.PAUSE, engine.getPlayerState());
        view(R.id.play_icon).performClick();
        assertEquals(PlayerState.PLAYING, engine.getPlayerState());
        // play builds a new activity, so view() now looks in the short video's screen.
        play(new HybridPlayerUI(), new MediaInfo("short", "", CDN + "short.mp4", 30000, null, null));
        StartApp.Runner.settle(1000);
        assertEquals(View.GONE, view(R.id.video_progress).getVisibility());
    }

    @Test
    public void preloadTakesTheFirstBitrateAndResolvesItsHostOrTellsAnErrorWithoutOne() throws Exception {
        List<Object> got = new ArrayList<>();
        OnPreloadCallBack callBack = new OnPreloadCallBack() {
            @Override public void onPreloadSuccess(Play play) { got.add(play); }
            @Override public void onPreloadError(String url) { got.add(url); }
        };
        // Three requests give one success and two errors; within 100 ms all three have answered,
        // in the order the index checks expect.
        PlayPreloader.getInstance().preload("ugc_3_1", 0, callBack);
        PlayPreloader.getInstance().preload("missing_1", 0, callBack);
        PlayPreloader.getInstance().preload("nobitrate_1", 0, callBack);
        StartApp.Runner.settle(100);
        assertEquals(3, got.size());
        Play play = (Play) got.get(0);
        assertEquals(CDN + "ugc_3_1.mp4", play.getRealUri());
        assertEquals("cdn.video.example", play.getHost());
        assertEquals(System.getProperty("standin.addr"), play.getCdnIp()); // as the hosts file names it
        assertEquals("log-ugc_3_1", play.getLogid());
        // For missing_1 the error callback receives the built CDN URL instead of a Play.
        assertEquals(CDN + "missing_1.mp4", got.get(1));
        assertEquals("", got.get(2)); // no bitrate: an error with no URL
    }

    @Test
    public void clearingTheCacheKeepsOnlyTheFoldersOfRegisteredIds() throws Exception {
        File root = new File(CacheConfig.cacheDir);
        // Both mkdirs calls must create something new, so the folders must not exist beforehand;
        // part sits inside v_keep to show that a kept folder keeps its contents.
        assertTrue(new File(root, "v_keep/part").mkdirs() && new File(root, "v_gone").mkdirs());
        File named = new File(root, "v_keep.tmp");
        assertTrue(named.createNewFile());
        PlayerUtil.addID("v_keep");
        boolean[] done = {false};
        PlayerUtil.clearCache(result -> done[0] = result);
        // Polls in 25 ms steps, at most 80 times (2 s), until the callback sets done[0]; a false
        // result keeps the polling going.
        for (int i = 0; i < 80 && !done[0]; i++) StartApp.Runner.settle(25);
        // Removed before the asserts so that a failing assert doesn't leave v_keep registered for
        // other tests.
        PlayerUtil.removeID("v_keep");
        assertTrue(new File(root, "v_keep/part").exists());
        assertFalse(new File(root, "v_gone").exists());
        assertFalse(named.exists()); // a plain file goes even if it names an id
    }
}
