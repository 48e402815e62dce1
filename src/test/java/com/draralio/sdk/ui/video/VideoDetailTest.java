/*
 * Tests the detail page opened from a feed, and the engine hand-off behind it, under Robolectric
 * with StandInServer started once. detail taps the feed's shown 详情 text and returns the feed's
 * first child fragment; text and tap read and click views in the page's rootView. Requests are
 * checked through REQUEST.requests, toasts through ShadowToast, and host callbacks through proxies
 * or listeners registered on the SDK configs and removed before each test ends. The last test
 * calls YLCloudPlayerEngine's borrow, pick and releaseById directly, with no page.
 */
package com.draralio.sdk.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import com.draralio.sdk.data.entity.MediaInfo;
import com.draralio.sdk.data.user.YLUser;
import com.draralio.sdk.data.util.MemoryCache;
import com.draralio.sdk.ksadlib.adapter.KsSplashAdapter;
import com.draralio.sdk.player.ylplayer.PlayerState;
import com.draralio.sdk.player.ylplayer.YLPlayerView;
import com.draralio.sdk.player.ylplayer.engine.YLCloudPlayerEngine;
import com.draralio.sdk.player.ylplayer.engine.YLMultiPlayerEngine;
import com.draralio.sdk.player.ylplayer.ui.HybridPlayerUI;
import com.draralio.sdk.ui.R;
import com.draralio.sdk.ui.comment.dialog.CommentDialog;
import com.draralio.sdk.ui.configs.PlayerConfig;
import com.draralio.sdk.ui.configs.YLUIConfig;
import com.draralio.sdk.ui.configs.callback.CommentCallback;
import com.draralio.sdk.ui.little.YLLittleVideoFragment;
import com.draralio.sdk.ylad.YLAdListener;
import com.draralio.sdk.ylad.YLInnerAdListener;
import com.draralio.sdk.ylad.constant.YLAdConstants.AdName;
import com.draralio.sdk.ylad.entity.AdBottom;
import com.draralio.sdk.ylad.entity.YLAdEntity;
import server.StandInServer;
import start.StartApp;

import static com.draralio.sdk.data.net.request.IYLDataRequest.REQUEST;
import static com.draralio.sdk.data.net.request.IYLDataRequest.video;
import static com.draralio.sdk.ui.little.LittleVideoTest.find;
import static com.draralio.sdk.ui.little.LittleVideoTest.open;

// The video detail page the feed opens: it goes on with the feed's engine and hands it back; like, follow (kept in
// memory for a guest), comment and share; its ad slots filled by the Kuaishou splash adapter. Then the hand-off
// rules: by request code and id, once per lending, release only by the owner's code.
@RunWith(StartApp.Runner.class)
public class VideoDetailTest {
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /**
     * The 500 ms settle lets the page be added; the cast expects it to be the feed's first child
     * fragment.
     */
    private static YLVideoFragment detail(YLLittleVideoFragment feed) throws InterruptedException {
        find(feed.getView(), "详情").performClick();
        StartApp.Runner.settle(500);
        return (YLVideoFragment) feed.getChildFragmentManager().getFragments().get(0);
    }

    private static String text(YLVideoFragment page, int id) {
        return ((TextView) page.rootView.findViewById(id)).getText().toString();
    }

    private static void tap(YLVideoFragment page, int id) throws InterruptedException {
        page.rootView.findViewById(id).performClick();
        StartApp.Runner.settle(100);
    }

    @Test
    public void theDetailPageGoesOnWithTheFeedsEngineAndHandsItBack() throws Exception {
        YLLittleVideoFragment feed = open(null);
        // Captured before the page opens so the test can check that the very same view moves to
        // the page and then comes back.
        YLPlayerView player = feed.engine.getCurrentPlayerView();
        YLVideoFragment page = detail(feed);
        // While the page holds the engine, the feed reports it as borrowed and the view sits in
        // feed_player_container_inner, still playing.
        assertTrue(feed.engine.isBorrow());
        assertSame(player, page.engine.getCurrentPlayerView());
        assertEquals(R.id.feed_player_container_inner, ((View) player.getParent()).getId());
        assertEquals(PlayerState.PLAYING, player.getState());

        // Back pops the page; after 500 ms its view is gone and the feed's engine is no longer
        // borrowed.
        page.requireActivity().onBackPressed();
        StartApp.Runner.settle(500);
        assertFalse(feed.engine.isBorrow());
        assertNull(page.getView());
        assertSame(player, feed.engine.getCurrentPlayerView()); // back in the feed's page, playing, with its own controls
        assertTrue(player.isShown());
        assertEquals(PlayerState.PLAYING, player.getState());
        assertTrue(feed.engine.getHelper().controller instanceof HybridPlayerUI);
    }

    @Test
    public void likeFollowCommentAndShare() throws Exception {
        // Logs in with a non-empty last argument so like and follow are sent as requests; the
        // guest test passes empty strings.
        YLUser.getInstance().login("n", "", "", "10001");
        YLVideoFragment page = detail(open(null));
        MediaInfo info = page.presenter.getMediaInfo();
        int likes = info.getLike_num();
        tap(page, R.id.layout_praise);
        // The label shows the liked text with the count one higher, and a likeVideo request
        // carries the video id and 0.
        assertEquals("已赞 " + (likes + 1), text(page, R.id.layout_praise));
        assertTrue(REQUEST.requests.contains("likeVideo " + info.getVideo_id() + " 0"));
        tap(page, R.id.bt_video_follow);
        assertEquals("已关注", text(page, R.id.bt_video_follow));
        assertTrue(REQUEST.requests.contains("followCp " + info.getProvider().getId() + " 0"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        // Waits 600 ms before tapping again; the unfollow must add no toast, so the count taken
        // before the tap is compared afterwards.
        StartApp.Runner.settle(600);
        tap(page, R.id.bt_video_follow); // an unfollow tells no follow
        assertEquals("关注", text(page, R.id.bt_video_follow));
        assertEquals(toasts, ShadowToast.shownToastCount());

        List<String> calls = new ArrayList<>();
        // The proxy returns true only for onCommentShow, and the page takes that to mean the host
        // showed its own comments, so no CommentDialog opens.
        YLUIConfig.getInstance().registerCommentCallBack((CommentCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {CommentCallback.class}, (p, m, a) -> calls.add(m.getName()) && m.getName().equals("onCommentShow")));
        tap(page, R.id.layout_comment);
        assertEquals(List.of("onCommentClick", "onCommentShow"), calls); // the host showed its own
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommentDialog);
        YLUIConfig.getInstance().unregisterCommentCallBack();
        // With no callback registered, the tap opens the page's own CommentDialog.
        tap(page, R.id.layout_comment);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommentDialog);

        MediaInfo[] shared = new MediaInfo[1];
        PlayerConfig.getInstance().setShareCallback((context, media) -> shared[0] = media);
        tap(page, R.id.layout_share);
        // The share callback receives the same MediaInfo object the presenter holds.
        assertSame(info, shared[0]);
        PlayerConfig.getInstance().setShareCallback(null);
    }

    @Test
    public void aGuestsFollowIsKeptInMemoryOnly() throws Exception {
        // Empty login fields make a guest; a follow then changes only MemoryCache and sends no
        // request.
        YLUser.getInstance().login("", "", "", "");
        YLVideoFragment page = detail(open(null));
        String cp = page.presenter.getMediaInfo().getProvider().getId();
        int asked = REQUEST.requests.size();
        // Expects the opposite of the current state, so the test holds whether the provider starts
        // out followed or not.
        boolean followed = !MemoryCache.getInstance().isFollowd(cp);
        tap(page, R.id.bt_video_follow);
        assertEquals(followed, MemoryCache.getInstance().isFollowd(cp));
        assertEquals(followed ? "已关注" : "关注", text(page, R.id.bt_video_follow));
        assertEquals(asked, REQUEST.requests.size());
        // A fresh page must read the follow state kept in MemoryCache.
        YLVideoFragment again = detail(open(null)); // the same video, opened again
        assertEquals(followed ? "已关注" : "关注", text(again, R.id.bt_video_follow));
    }

    @Test
    public void theAdSlotsShowKuaishouSplashAds() throws Exception {
        List<String> seen = new ArrayList<>();
        YLUIConfig.getInstance().registerAdListener(new YLAdListener() {
            @Override public void onAdShow(String name) { seen.add("show " + name); }
            @Override public void onAdClick(String name) { seen.add("click " + name); }
        });
        YLVideoFragment page = detail(open(null));
        ViewGroup coll = page.getCollAdContainer();
        // Both the COLL slot and the player interstitial report a show once the page has opened.
        assertTrue(seen.contains("show " + AdName.COLL.value) && seen.contains("show " + AdName.PLAYER_INTERSTITIAL.value));
        find(coll, "广告 " + (40000000 + AdName.COLL.ordinal())).performClick();
        assertTrue(seen.contains("click " + AdName.COLL.value));
        // Tapping 跳过 empties the COLL container within 100 ms, while the interstitial keeps its
        // own 跳过 until its time runs out.
        find(coll, "跳过").performClick();
        StartApp.Runner.settle(100);
        assertEquals(0, coll.getChildCount());
        assertNotNull(find(page.getInterstitialAdContainer(), "跳过"));
        StartApp.Runner.settle(3000); // the interstitial's time is over
        assertEquals(0, page.getInterstitialAdContainer().getChildCount());
        YLUIConfig.getInstance().unRegisterAdListener();

        List<String> errors = new ArrayList<>();
        // Records only callbacks whose names contain rror, with their third argument as the error
        // code.
        YLInnerAdListener listener = (YLInnerAdListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {YLInnerAdListener.class},
                (p, m, a) -> m.getName().contains("rror") && errors.add(m.getName() + " " + a[2]));
        // A placement id that isn't a number makes request report onError with 1004; rendering on
        // a fresh adapter that made no request reports onRenderError with 9999.
        new KsSplashAdapter().request(listener, new AdBottom("not-a-number", "ks"), new YLAdEntity("ks"), AdName.COLL, page.requireContext());
        new KsSplashAdapter().onRender(new AdBottom("1", "ks"), new FrameLayout(page.requireContext()), listener);
        assertEquals(List.of("onError 1004", "onRenderError 9999"), errors);
    }

    @Test
    public void anEngineIsPickedByRequestCodeAndIdOnceAndReleasedOnlyByItsOwner() throws Exception {
        // first plays ugc_7_1 under request code 1 and is then lent with borrow(); pick must match
        // the video id to return an engine.
        FrameLayout box = new FrameLayout(RuntimeEnvironment.getApplication());
        YLCloudPlayerEngine first = new YLCloudPlayerEngine(new YLMultiPlayerEngine(), 1);
        first.play(video("ugc_7_1"), box, 0);
        StartApp.Runner.settle(500);
        first.borrow();
        // A wrong id gives null, even under a new code.
        assertNull(YLCloudPlayerEngine.pick(2, "ugc_7_9"));
        YLCloudPlayerEngine second = YLCloudPlayerEngine.pick(2, "ugc_7_1");
        assertNotNull(second);
        assertNull(YLCloudPlayerEngine.pick(2, "ugc_7_1")); // a lending is picked once
        // The helper's anchor is the box first played into.
        second.borrow(); // lent again: the snapshot comes from the engine that plays
        assertSame(box, second.getHelper().anchor);
        YLCloudPlayerEngine third = YLCloudPlayerEngine.pick(3, "ugc_7_1");
        assertNotNull(third);
        // third, picked under code 3, gets false for code 2, while second, picked under 2, gets
        // true; first keeps playing until its own code 1 takes it to IDLE.
        assertFalse(third.releaseById(2));
        assertTrue(second.releaseById(2)); // not the owner's code: the engine plays on
        assertEquals(PlayerState.PLAYING, first.getPlayerState());
        assertTrue(first.releaseById(1));
        assertEquals(PlayerState.IDLE, first.getPlayerState());
    }
}
