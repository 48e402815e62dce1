/*
 * Wraps another YLMultiPlayerEngine, forwarding nearly every call to it, and lets a playing engine
 * be lent out and reclaimed. borrow snapshots the innermost engine's container id, anchor, anchor
 * id and controller, plus the wrapped engine's callback, into a PlayerHelper. It then detaches the
 * controller and callback and appends the helper to the static helpers list. pick looks that list
 * up by video ID and, if the engine is still marked lent, wraps it again under the caller's
 * request code; reBorrow puts the snapshot back. releaseById removes the helper and releases the
 * wrapped chain only for a matching request code.
 */
package com.draralio.sdk.player.ylplayer.engine;

import android.view.View;
import android.view.ViewGroup;

import com.draralio.sdk.data.entity.MediaInfo;
import com.draralio.sdk.player.ylplayer.PlayerState;
import com.draralio.sdk.player.ylplayer.PlayerStyle;
import com.draralio.sdk.player.ylplayer.VideoData;
import com.draralio.sdk.player.ylplayer.YLPlayerView;
import com.draralio.sdk.player.ylplayer.callback.OnPlayerCallBack;
import com.draralio.sdk.player.ylplayer.ui.IYLPlayerUI;

import java.util.ArrayList;

public class YLCloudPlayerEngine extends YLMultiPlayerEngine {

    private final String TAG = "YL_CLOUD_PLAYER";
    /**
     * Shared by every wrapper: borrow appends, releaseById removes, pick reads, and reBorrow
     * leaves the entry in place. ArrayList allows duplicates, so borrowing one wrapper twice adds
     * its helper twice, and one releaseById removes only one copy.
     */
    public static ArrayList<PlayerHelper> helpers = new ArrayList<>();

    /**
     * The request code this wrapper answers to in releaseById; pick supplies it when creating a
     * new wrapper.
     */
    private final int helperKey;

    /**
     * This may itself be a wrapper, because a helper's engine is the borrowed wrapper, so pick
     * builds chains. If A wraps engine E and is borrowed, pick(7, id) returns B wrapping A, and
     * B.core() reaches E.
     */
    private final YLMultiPlayerEngine engine;
    private final PlayerHelper helper;

    /*
     * 包装已有的 ENGINE，并记录其容器
     */
    public YLCloudPlayerEngine(YLMultiPlayerEngine engine, int helperKey) {
        // helper.engine points at this wrapper so pick can find it. The container is captured now,
        // so a later changeContainer does not alter what reBorrow restores.
        this.engine = engine;
        this.helperKey = helperKey;
        helper = new PlayerHelper();
        helper.engine = this;
        helper.container = core().container;
        helper.helperKey = helperKey;
    }

    /*
     * ENGINE 状态：1-已借出，可被 pick 取回  0-其他
     */
    private volatile int state = 0;
    /**
     * Set by borrow and cleared only by reBorrow. pick resets state but not this flag, so the lent
     * wrapper reports isBorrow true until reBorrow.
     */
    private volatile boolean borrowed = false;


    /*
     * 借出：保存当前状态，解除控制器与回调，放入共享列表
     */
    public void borrow() {
        // The snapshot is taken first, since the two calls that follow pass null for the very
        // controller and callback it records. anchorId falls back to 0 when no anchor view is set.
        state = 1;
        helper.anchor = core().anchor;
        helper.containerId = core().containerId;
        helper.anchorId = core().anchorView == null ? 0 : core().anchorView.getId();
        helper.playerCallBack = engine.getPlayerCallBack();
        helper.controller = core().controller;
        engine.withController(null);
        engine.setPlayerCallBack(null);
        helpers.add(helper);
        borrowed = true;
    }

    public static YLCloudPlayerEngine pick(int requestCode, String videoID) {
        // Returns null when the list is empty, when no helper's current video matches, or when the
        // newest match is not in state 1. Only the newest match is tried: with helpers [H1 for "v"
        // in state 1, H2 for "v" in state 0], pick(_, "v") stops at H2 and returns null.
        if (helpers.size() < 1) return null;
        PlayerHelper helper = null;
        for (int index = helpers.size() - 1; index >= 0; index--) {
            PlayerHelper candidate = helpers.get(index);
            if (candidate.engine != null && candidate.engine.getCurrentInfo() != null && candidate.engine.getCurrentInfo().getVideo_id().equals(videoID)) {
                helper = candidate;
                break;
            }
        }
        if (helper == null) {
            return null;
        }
        // Claiming sets state back to 0, so a second pick for the same video gets null until the
        // engine is borrowed again.
        if (helper.engine != null && helper.engine.state == 1) {
            helper.engine.state = 0;
            return new YLCloudPlayerEngine(helper.engine, requestCode);
        }
        return null;
    }


    public void reBorrow() {
        // Restores container, controller, anchor and callback from the snapshot; the helper stays
        // in helpers until releaseById.
        state = 0;
        borrowed = false;
        engine.changeContainer(helper.container,helper.containerId);
        engine.withController(helper.controller);
        engine.changeAnchorView(helper.anchor, helper.anchorId);
        engine.setPlayerCallBack(helper.playerCallBack);

    }

    public boolean isBorrow() {
        return borrowed;
    }

    public boolean releaseById(int requestCode) {
        // A nested wrapper receives the same code, so the inner one acts only if its key matches
        // too. With A keyed 3 wrapping E and B keyed 7 wrapping A, B.releaseById(7) removes B's
        // helper, A.releaseById(7) returns false, and E is not released.
        if (helperKey != requestCode) return false;
        helpers.remove(helper);

        if (engine instanceof YLCloudPlayerEngine) {
            ((YLCloudPlayerEngine)engine).releaseById(requestCode);
        } else {
            engine.release();
        }
        resetPlayerHelper();
        return true;
    }


    public void resetPlayerHelper() {
        helper.reset(helperKey);
    }

    public PlayerHelper getHelper() {
        return helper;
    }

    /**
     * The overrides below forward unchanged to the wrapped engine; release and getCurrentInfo are
     * the only ones that differ.
     */
    @Override
    public void dispose() {
        engine.dispose();
    }

    @Override
    public void detachContainer(ViewGroup container) {
        engine.detachContainer(container);
    }

    @Override
    public void attachViews(View anchor, View controller) {
        engine.attachViews(anchor, controller);
    }

    @Override
    public void attachPlayerView(View container, YLPlayerView playerView) {
        engine.attachPlayerView(container, playerView);
    }

    @Override
    public void attachContainer(ViewGroup container) {
        engine.attachContainer(container);
    }

    @Override
    public void setPlayerUIState(int uiState) {
        engine.setPlayerUIState(uiState);
    }

    @Override
    public void prepareMedia(MediaInfo mediaInfo) {
        engine.prepareMedia(mediaInfo);
    }

    @Override
    public void playMedia(YLPlayerView playerView, MediaInfo mediaInfo) {
        engine.playMedia(playerView, mediaInfo);
    }

    @Override
    public void playVideoData(YLPlayerView targetView, VideoData data) {
        engine.playVideoData(targetView, data);
    }

    @Override
    public void setAutoLoop(boolean loop) {
        engine.setAutoLoop(loop);
    }


    @Override
    public void changeAnchorView(View coverView, int coverID) {
        engine.changeAnchorView(coverView, coverID);
    }

    @Override
    public void changeContainer(ViewGroup container) {
        engine.changeContainer(container);
    }

    @Override
    public void changeContainer(ViewGroup container, int containerId) {
        engine.changeContainer(container, containerId);
    }

    @Override
    public void pause() {
        engine.pause();
    }

    @Override
    public void pauseForce() {
        engine.pauseForce();
    }

    @Override
    public void resume() {
        engine.resume();
    }

    @Override
    public void resumeForce() {
        engine.resumeForce();
    }

    @Override
    public YLPlayerView getCurrentPlayerView() {
        return engine.getCurrentPlayerView();
    }

    @Override
    public String getCurrentVideoID() {
        return engine.getCurrentVideoID();
    }

    @Override
    public long getCurrentPosition() {
        return engine.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return engine.getDuration();
    }

    @Override
    public boolean seekTo(long target) {
        return engine.seekTo(target);
    }

    @Override
    public int getCurrentVolume() {
        return engine.getCurrentVolume();
    }

    @Override
    public int getMaxVolume() {
        return engine.getMaxVolume();
    }

    @Override
    public int setVolume(int target) {
        return engine.setVolume(target);
    }

    @Override
    public void setSpeed(float speed) {
        engine.setSpeed(speed);
    }

    @Override
    public float getSpeed() {
        return engine.getSpeed();
    }

    @Override
    public boolean toFull() {
        return engine.toFull();
    }

    @Override
    public boolean exitFull() {
        return engine.exitFull();
    }

    @Override
    public boolean isFullScreen() {
        return engine.isFullScreen();
    }

    @Override
    public boolean isComplete() {
        return engine.isComplete();
    }

    @Override
    public boolean checkPlay(MediaInfo mediaInfo) {
        return engine.checkPlay(mediaInfo);
    }

    @Override
    public boolean checkPlay(String url) {
        return engine.checkPlay(url);
    }

    @Override
    public boolean checkResume(MediaInfo mediaInfo) {
        return engine.checkResume(mediaInfo);
    }

    @Override
    public boolean checkResume(String url) {
        return engine.checkResume(url);
    }

    @Override
    public boolean checkPause(MediaInfo mediaInfo) {
        return engine.checkPause(mediaInfo);
    }

    @Override
    public boolean checkPause(String url) {
        return engine.checkPause(url);
    }

    @Override
    public void stop() {
        engine.stop();
    }

    @Override
    public void release() {
        // Uses this wrapper's own key, so the key check in releaseById always passes here.
        releaseById(helperKey);
    }

    @Override
    public void setPlayerCallBack(OnPlayerCallBack callBack) {
        engine.setPlayerCallBack(callBack);
    }

    @Override
    public OnPlayerCallBack getPlayerCallBack() {
        return engine.getPlayerCallBack();
    }

    @Override
    public PlayerState getPlayerState() {
        return engine.getPlayerState();
    }

    /**
     * Reads the innermost engine's currentInfo field. pick matches video IDs against this value.
     */
    @Override
    public MediaInfo getCurrentInfo() {
        return core().currentInfo;
    }

    /**
     * The engine that holds the fields: a wrapper's own inherited fields are never set, so nested
     * wrappers are looked through.
     */
    private YLMultiPlayerEngine core() {
        // For B wrapping A wrapping E, B.core() calls A.core(), which returns E.
        return engine instanceof YLCloudPlayerEngine ? ((YLCloudPlayerEngine) engine).core() : engine;
    }

    @Override
    public boolean retry() {
        return engine.retry();
    }

    @Override
    public void checkStop(String videoID) {
        engine.checkStop(videoID);
    }

    @Override
    public void checkStop(MediaInfo mediaInfo) {
        engine.checkStop(mediaInfo);
    }

    @Override
    public YLMultiPlayerEngine withController(IYLPlayerUI controller) {
        return engine.withController(controller);
    }

    @Override
    public YLMultiPlayerEngine videoLoop(boolean videoLoop) {
        return engine.videoLoop(videoLoop);
    }

    @Override
    public YLMultiPlayerEngine play(String videoID, String url, View videoView, int longVideoCoverID) {
        return engine.play(videoID, url, videoView, longVideoCoverID);
    }

    @Override
    public YLMultiPlayerEngine play(String videoID, String url, View videoView, int longVideoCoverID, PlayerStyle style) {
        return engine.play(videoID, url, videoView, longVideoCoverID, style);
    }

    @Override
    public YLMultiPlayerEngine play(MediaInfo mediaInfo, View videoView, int longVideoCoverID, PlayerStyle style) {
        return engine.play(mediaInfo, videoView, longVideoCoverID, style);
    }

    @Override
    public YLMultiPlayerEngine play(MediaInfo mediaInfo, View videoView, int longVideoCoverID) {
        return engine.play(mediaInfo, videoView, longVideoCoverID);
    }

    @Override
    public YLMultiPlayerEngine play(TaskInfo taskInfo, View videoView) {
        return engine.play(taskInfo, videoView);
    }

    @Override
    public void prePlay(String videoID, String url) {
        engine.prePlay(videoID, url);
    }

    @Override
    public void prePlay(MediaInfo mediaInfo) {
        engine.prePlay(mediaInfo);
    }

    @Override
    public void prePlay(TaskInfo taskInfo) {
        engine.prePlay(taskInfo);
    }
}
