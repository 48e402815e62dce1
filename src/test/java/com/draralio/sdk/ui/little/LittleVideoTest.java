/*
 * Tests the short-video feed under Robolectric, with StandInServer started once for the class.
 * open builds YLLittleVideoActivity with a LittlePageConfig extra, settles, and returns the
 * fragment in android.R.id.custom. find walks a view tree for a shown TextView with the given
 * text, and started reads the next activity the application started and returns its config. Feed
 * requests are counted by the ugcFeed prefix in REQUEST.requests. Several tests null the static
 * YLLittleVideoFragment.preloaded before opening, because a feed opened while it holds a page uses
 * that page instead of asking, as the first test checks.
 */
package com.draralio.sdk.ui.little;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.syvavan.kuwanapp.home.MainActivity;
import com.draralio.sdk.data.entity.MediaInfo;
import com.draralio.sdk.player.utils.PlayerPreference;
import com.draralio.sdk.player.ylplayer.callback.OnPlayerCallBack;
import com.draralio.sdk.ui.configs.LittleVideoConfig;
import com.draralio.sdk.ui.little.model.YLLittleVideoPlayModel;
import com.draralio.sdk.ui.little.relate.RelateDialog;
import com.draralio.sdk.ui.little.relate.RelateLoadingDialog;
import server.StandInServer;
import start.StartApp;
import video.cache.config.CacheConfig;

import static com.draralio.sdk.data.net.request.IYLDataRequest.REQUEST;
import static com.draralio.sdk.data.net.request.IYLDataRequest.video;

// The short-video feed: the SDK started with the app and its first page preloaded by the main screen; pages played
// one after another with the host told of each player event; the load guards; album paging both ways and at its
// ends; the feed's bottom bar moving and fading with the pages and opening the related list under its loading dialog;
// the related list opening a feed of its own.
@RunWith(StartApp.Runner.class)
public class LittleVideoTest {
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /** A feed page as the SDK opens it; config null is the plain feed. */
    public static YLLittleVideoFragment open(LittlePageConfig config) throws InterruptedException {
        // The 1 s settle lets the first page arrive and start playing before the fragment is
        // looked up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YLLittleVideoActivity.class).putExtra("config", config);
        YLLittleVideoActivity activity = Robolectric.buildActivity(YLLittleVideoActivity.class, intent).setup().get();
        StartApp.Runner.settle(1000);
        return (YLLittleVideoFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.custom);
    }

    /** The shown view with that text under root. */
    public static View find(View root, String text) {
        // Matches only a shown TextView whose text is exactly equal, so hidden copies are passed
        // over.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        // Depth-first in child index order; the first hit is returned, and null means nothing
        // below matched.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View hit = find(((ViewGroup) root).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    private static List<String> ids(List<MediaInfo> list) {
        List<String> ids = new ArrayList<>();
        for (MediaInfo info : list) ids.add(info.getVideo_id());
        return ids;
    }

    private static long feedRequests() {
        // Counts every recorded request whose name starts with ugcFeed, so tests compare counts
        // taken before and after an action rather than fixed totals.
        return REQUEST.requests.stream().filter(r -> r.startsWith("ugcFeed")).count();
    }

    @Test
    public void theAppStartsTheSdkAndTheMainScreenPreloadsTheFirstPage() throws Exception {
        assertFalse(CacheConfig.cacheDir.isEmpty()); // YLUIInit built by AppApplication
        YLLittleVideoFragment.preloaded = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        StartApp.Runner.settle(1000);
        List<String> page = ids(YLLittleVideoFragment.preloaded);
        // The main screen's preload holds a page of five videos.
        assertEquals(5, page.size());
        long asked = feedRequests();
        YLLittleVideoFragment feed = open(null);
        assertEquals(page, ids(feed.presenter.getMediaList())); // the preloaded page, not asked again
        assertEquals(asked, feedRequests());
    }

    @Test
    public void theFeedPlaysPageAfterPageAndTellsTheHostOfEachEvent() throws Exception {
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        // The proxy records each callback as its method name plus its second argument, which the
        // asserts read as a video id.
        LittleVideoConfig.getInstance().registerPlayerCallBack((OnPlayerCallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {OnPlayerCallBack.class}, (proxy, method, args) -> events.add(method.getName() + " " + args[1])));
        YLLittleVideoFragment.preloaded = null;
        YLLittleVideoFragment feed = open(null);
        assertTrue(events.contains("onStart album_1_1"));
        assertEquals("album_1_1", PlayerPreference.getLastMedia());
        feed.pager.setCurrentItem(2, false);
        // The 5 s of settling has to cover both the stall and its end for all three events to be
        // recorded.
        StartApp.Runner.settle(5000); // ugc_1_2 stalls once at 3 s
        assertTrue(events.contains("onStart ugc_1_2"));
        assertTrue(events.contains("onStuckStart ugc_1_2"));
        assertTrue(events.contains("onStuckEnd ugc_1_2"));
        feed.pager.setCurrentItem(3, false); // two from the end: the next page comes
        StartApp.Runner.settle(500);
        // The list grows from 5 to 10 items, so index 6 lies in the appended page, indices 5 to 9.
        assertEquals(10, feed.presenter.getMediaList().size());
        assertEquals("ugc_2_1", feed.presenter.getMediaList().get(6).getVideo_id());
        LittleVideoConfig.getInstance().unRegisterPlayerCallback();
    }

    @Test
    public void noRequestWhileLoadingOrWithOnlyExternalData() throws Exception {
        // A model used on its own, with no fragment, so only loadData's own guards decide whether
        // a request goes out.
        YLLittleVideoPlayModel model = new YLLittleVideoPlayModel();
        long before = feedRequests();
        model.loadData(0, null, new LittlePageConfig());
        model.loadData(0, null, new LittlePageConfig()); // the first is still loading
        assertEquals(before + 1, feedRequests());
        // Lets the first load finish so the loading guard no longer holds for the next calls.
        StartApp.Runner.settle(100);
        model.loadData(0, null, new LittlePageConfig().setMediaList(Collections.singletonList(video("ugc_9_0"))));
        assertEquals(before + 1, feedRequests());
        // A plain config sends one more request, so the earlier refusals came from the guards and
        // not from a lasting block.
        model.loadData(0, null, new LittlePageConfig());
        assertEquals(before + 2, feedRequests());
    }

    private static YLLittleVideoFragment album(String first) throws InterruptedException {
        // Opens an album feed from a one-item list holding the given episode; the asserts check
        // the list built around it.
        return open(new LittlePageConfig().setLittleType(YLLittleType.ALBUM).setMediaList(Collections.singletonList(video(first))));
    }

    private static LittlePageConfig started() {
        // Takes the next start recorded on the application's shadow; it must target
        // YLLittleVideoActivity, and its config extra is returned.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YLLittleVideoActivity.class.getName(), next.getComponent().getClassName());
        return (LittlePageConfig) next.getSerializableExtra("config");
    }

    @Test
    public void anAlbumPagesBothWaysAndStopsAtItsEnds() throws Exception {
        YLLittleVideoFragment.preloaded = null;
        find(open(null).getView(), "合集").performClick(); // the feed's first video is an album episode
        assertEquals(YLLittleType.ALBUM, started().littleType);
        YLLittleVideoFragment feed = album("album_1_5");
        // Started at episode 5, the list runs from 2 to 8, three on each side, and more is
        // available both ways.
        assertEquals(List.of("album_1_2", "album_1_3", "album_1_4", "album_1_5", "album_1_6", "album_1_7", "album_1_8"),
                ids(feed.presenter.getMediaList()));
        assertEquals("album_1_5", feed.getCurrentMedia().getVideo_id()); // still the one playing
        assertTrue(feed.presenter.hasPrevious && feed.presenter.hasNext);

        feed = album("album_1_1");
        // At episode 1 nothing comes before it, so the list is episode 1 plus the three after it.
        assertEquals(List.of("album_1_1", "album_1_2", "album_1_3", "album_1_4"), ids(feed.presenter.getMediaList()));
        assertFalse(feed.presenter.hasPrevious);

        feed = album("album_1_12");
        // At episode 12 the list is the three before it plus 12 itself, and there is no next page.
        assertEquals(List.of("album_1_9", "album_1_10", "album_1_11", "album_1_12"), ids(feed.presenter.getMediaList()));
        assertFalse(feed.presenter.hasNext);
    }

    @Test
    public void aRelatedVideoOpensAFeedOfTheListStartingThere() throws Exception {
        YLLittleVideoFragment feed = open(null);
        feed.bottomBar.performClick();
        StartApp.Runner.settle(300);
        // Several dialogs may have been shown; reduce keeps the last RelateDialog among them.
        RelateDialog dialog = (RelateDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RelateDialog).reduce((a, b) -> b).get();
        RecyclerView grid = dialog.findViewById(com.draralio.sdk.ui.R.id.recycle_view);
        String playing = feed.getCurrentMedia().getVideo_id();
        assertEquals(6, grid.getAdapter().getItemCount());
        // Child 1 is the second tile; the feed opened from it starts at rel_..._1, and tile 0
        // moves to the end of the list.
        grid.getChildAt(1).performClick();
        LittlePageConfig config = started();
        String rel = "rel_" + playing + "_";
        assertEquals(List.of(rel + 1, rel + 2, rel + 3, rel + 4, rel + 5, rel + 0), ids(config.mediaList));
        assertTrue(config.onlyUseExternalData && !config.adEnable && config.littleType == YLLittleType.RELATE);
        assertNotNull(open(config).getCurrentMedia());
    }

    @Test
    public void theBottomBarMovesWithThePagesAndItsRelatedListLoadsUnderALoadingDialog() throws Exception {
        YLLittleVideoFragment feed = open(null);
        assertEquals(feed.bottomBar, find(feed.getView(), "相关").getParent());
        assertEquals(feed.getView().getHeight(), feed.bottomBar.getBottom()); // pinned to the bottom
        ((RecyclerView) feed.pager.getChildAt(0)).scrollBy(0, 100);
        // After the current page's RecyclerView scrolls 100 px, the bar moves up by the same 100
        // and starts to fade.
        assertEquals(-100, feed.bottomBar.getTranslationY(), 0);
        assertTrue(feed.bottomBar.getAlpha() < 1);
        feed.pager.setCurrentItem(1, false);
        assertEquals(0, feed.bottomBar.getTranslationY(), 0); // back on the page it lands on
        feed.bottomBar.performClick();
        RelateLoadingDialog loading = (RelateLoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        StartApp.Runner.settle(300);
        assertFalse(loading.isShowing()); // the list came
        // The dialog second from last among those shown is expected to be the related list, still
        // open after the loading dialog closes.
        assertTrue(ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2).isShowing());

        // With the single video's id empty, the loading dialog stays up until its back text is
        // tapped, and the dialog behind it closes as well.
        feed = open(new LittlePageConfig().setMediaList(Collections.singletonList(video("")))); // nothing to ask for
        feed.bottomBar.performClick();
        StartApp.Runner.settle(300);
        loading = (RelateLoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        loading.findViewById(com.draralio.sdk.ui.R.id.text_back).performClick();
        assertFalse(loading.isShowing());
        assertFalse(ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2).isShowing());
        feed.getParentFragmentManager().beginTransaction().remove(feed).commitNow(); // its player lets go of id "" (kept in the cache otherwise)
    }
}
