// Stand-in for the short-video SDK's player engine (its core is not in the tree): only the members this app calls.
// It drives the stand-in media core (YLPlayerView, a clock) and tells the controller UI and the OnPlayerCallBack.
package com.draralio.sdk.player.ylplayer.engine;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.draralio.sdk.data.entity.MediaInfo;
import com.draralio.sdk.data.entity.Play;
import com.draralio.sdk.player.preload.PlayPreloader;
import com.draralio.sdk.player.utils.PlayerUtil;
import com.draralio.sdk.player.ylplayer.OnPreloadCallBack;
import com.draralio.sdk.player.ylplayer.PlayerState;
import com.draralio.sdk.player.ylplayer.PlayerStyle;
import com.draralio.sdk.player.ylplayer.VideoData;
import com.draralio.sdk.player.ylplayer.YLPlayerView;
import com.draralio.sdk.player.ylplayer.callback.OnPlayerCallBack;
import com.draralio.sdk.player.ylplayer.ui.IYLPlayerUI;
import com.draralio.sdk.reprotlib.body.player.PlayData;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import video.cache.config.CacheConfig;

/**
 * container: the view group the player sits in; anchor: the view passed to play (the page), anchorView: the cover
 * inside it (hidden while playing); controller: the player UI laid over the player. Play URLs fetched by prePlay
 * (PlayPreloader) are used when present, else the media's own URL.
 */
public class YLMultiPlayerEngine implements IYLPlayerEngine {
    private static int taskCounter = 0;

    public ViewGroup container;
    public int containerId;
    public View anchor;
    public View anchorView;
    public IYLPlayerUI controller;
    public MediaInfo currentInfo;

    private YLPlayerView playerView;
    private OnPlayerCallBack playerCallBack;
    private final Map<String, Play> preloaded = new HashMap<>();
    private String currentVideoID;
    private String currentUrl;
    private String taskID = "";
    private String pager = "little";
    private boolean loop;
    private int loopCount;
    private boolean full;
    /** In full screen: the container moved over the screen, and its place (parent, index, layout params) to go back to. */
    private View fullView;
    private ViewGroup fullParent;
    private int fullIndex;
    private ViewGroup.LayoutParams fullParams;
    private float speed = 1f;
    private int volume = 10;
    private int uiState = 1;

    private final YLPlayerView.Listener coreListener = new YLPlayerView.Listener() {
        @Override
        public void onStateChange(PlayerState from, PlayerState to) {
            if (anchorView != null) anchorView.setVisibility(to == PlayerState.PLAYING ? View.GONE : View.VISIBLE);
            if (controller != null) {
                controller.onPlayStateChange(playData(), from, to);
                if (to == PlayerState.PREPARING) controller.showBuffer();
                else controller.hideBuffer();
            }
            OnPlayerCallBack cb = playerCallBack;
            String id = currentVideoID == null ? "" : currentVideoID;
            if (cb == null) return;
            if (to == PlayerState.PLAYING) {
                if (from == PlayerState.PAUSE) cb.onResume(pager, id, taskID);
                else cb.onStart(pager, id, taskID);
            } else if (to == PlayerState.PAUSE) {
                cb.onPause(pager, id, taskID);
            } else if (to == PlayerState.STOP) {
                cb.onStop(pager, id, taskID);
            } else if (to == PlayerState.ERROR) {
                cb.onError(pager, id, taskID);
            } else if (to == PlayerState.COMPLETE) {
                cb.onComplete(pager, id, taskID);
            }
        }

        @Override
        public void onProgress(long pos, long duration) {
            if (controller != null) controller.onProgress(playData());
        }

        @Override
        public void onStuck(boolean start) {
            if (controller != null) {
                if (start) controller.showBuffer();
                else controller.hideBuffer();
            }
            OnPlayerCallBack cb = playerCallBack;
            if (cb == null) return;
            String id = currentVideoID == null ? "" : currentVideoID;
            if (start) cb.onStuckStart(pager, id, taskID);
            else cb.onStuckEnd(pager, id, taskID);
        }

        @Override
        public boolean onEnd() {
            if (!loop) return false;
            loopCount++;
            if (playerCallBack != null) playerCallBack.onLoopComplete(pager, currentVideoID, taskID, loopCount);
            return true;
        }
    };

    private PlayData playData() {
        PlayData data = new PlayData();
        if (playerView != null) {
            data.pos = playerView.getPosition();
            data.duration = playerView.getDuration();
        }
        data.title = currentInfo == null ? "" : currentInfo.getTitle();
        return data;
    }

    public OnPlayerCallBack getPlayerCallBack() {
        return playerCallBack;
    }

    private static void detach(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
    }

    private void ensurePlayerView(ViewGroup group) {
        if (group == null) return;
        if (playerView == null) {
            playerView = new YLPlayerView(group.getContext());
            playerView.setListener(coreListener);
        }
        if (playerView.getParent() != group) {
            detach(playerView);
            group.addView(playerView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        attachController();
    }

    private void attachController() {
        if (controller == null || container == null) return;
        View view = controller.getView();
        if (view == null) view = controller.createView(container);
        if (view != null && view.getParent() != container) {
            detach(view);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (view != null) view.setVisibility(uiState == 0 ? View.GONE : View.VISIBLE);
    }

    public void dispose() {
        if (playerView != null) playerView.release();
        if (controller != null) detach(controller.getView());
        detach(playerView);
        playerView = null;
    }

    public void detachContainer(ViewGroup group) {
        if (group == null) return;
        if (playerView != null && playerView.getParent() == group) group.removeView(playerView);
        if (controller != null && controller.getView() != null && controller.getView().getParent() == group) group.removeView(controller.getView());
        if (container == group) container = null;
    }

    public void attachViews(View anchor, View controllerView) {
        this.anchor = anchor;
        if (controllerView != null && container != null && controllerView.getParent() == null) container.addView(controllerView);
    }

    public void attachPlayerView(View group, YLPlayerView view) {
        if (view != playerView) {
            if (playerView != null) playerView.release();
            playerView = view;
            if (view != null) view.setListener(coreListener);
        }
        if (group instanceof ViewGroup) {
            container = (ViewGroup) group;
            containerId = group.getId();
            ensurePlayerView(container);
        }
    }

    public void attachContainer(ViewGroup group) {
        changeContainer(group);
    }

    /** 0 hides the controller, any other value shows it. */
    public void setPlayerUIState(int state) {
        uiState = state;
        if (controller != null && controller.getView() != null) controller.getView().setVisibility(state == 0 ? View.GONE : View.VISIBLE);
    }

    public void prepareMedia(MediaInfo mediaInfo) {
        currentInfo = mediaInfo;
        prePlay(mediaInfo);
    }

    public void playMedia(YLPlayerView view, MediaInfo mediaInfo) {
        attachPlayerView(view == null ? null : (View) view.getParent(), view);
        play(mediaInfo, anchor != null ? anchor : container, 0);
    }

    public void playVideoData(YLPlayerView view, VideoData data) {
        attachPlayerView(view == null ? null : (View) view.getParent(), view);
        start(data.videoID, data.playUrl, 30000);
    }

    public void setAutoLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public YLMultiPlayerEngine videoLoop(boolean videoLoop) {
        this.loop = videoLoop;
        return this;
    }

    private void start(String videoID, String url, long duration) {
        if (playerView != null && playerView.getState() != PlayerState.RELEASE && currentVideoID != null) {
            playerView.stop();
        }
        ensurePlayerView(container);
        if (playerView == null) return;
        if (currentVideoID != null) PlayerUtil.removeID(currentVideoID);
        PlayerUtil.addID(videoID); // the core caches each video in a folder named by its id, kept while it plays
        if (!CacheConfig.cacheDir.isEmpty()) new File(CacheConfig.cacheDir, videoID).mkdirs();
        currentVideoID = videoID;
        currentUrl = url;
        taskID = "task_" + (++taskCounter);
        loopCount = 0;
        if (controller != null) controller.resetUI();
        playerView.setSpeed(speed);
        playerView.setDataSource(url, duration);
        playerView.start();
    }

    @Override
    public YLMultiPlayerEngine play(String videoID, String url, View videoView, int coverID) {
        return play(videoID, url, videoView, coverID, PlayerStyle.NORMAL);
    }

    @Override
    public YLMultiPlayerEngine play(String videoID, String url, View videoView, int coverID, PlayerStyle style) {
        pager = style == PlayerStyle.LITTLE ? "little" : "video";
        changeAnchorView(videoView, coverID);
        if (videoView instanceof ViewGroup) changeContainer((ViewGroup) videoView, videoView.getId());
        long duration = currentInfo != null && videoID != null && videoID.equals(currentInfo.getVideo_id()) ? currentInfo.getDuration() : 30000;
        start(videoID, url, duration);
        return this;
    }

    @Override
    public YLMultiPlayerEngine play(MediaInfo mediaInfo, View videoView, int coverID, PlayerStyle style) {
        currentInfo = mediaInfo;
        Play play = preloaded.get(mediaInfo.getVideo_id());
        String url = play != null && play.getRealUri() != null ? play.getRealUri() : mediaInfo.getPlay_url();
        return play(mediaInfo.getVideo_id(), url, videoView, coverID, style);
    }

    @Override
    public YLMultiPlayerEngine play(MediaInfo mediaInfo, View videoView, int coverID) {
        return play(mediaInfo, videoView, coverID, PlayerStyle.LITTLE);
    }

    @Override
    public YLMultiPlayerEngine play(TaskInfo taskInfo, View videoView) {
        return play(taskInfo.videoID, taskInfo.url, videoView, taskInfo.coverID, taskInfo.style);
    }

    @Override
    public void prePlay(String videoID, String url) {
        prePlay(new TaskInfo.Builder().setVideoID(videoID).setUrl(url).build());
    }

    @Override
    public void prePlay(MediaInfo info) {
        if (info == null) return;
        final String id = info.getVideo_id();
        PlayPreloader.getInstance().preload(id, 0, new OnPreloadCallBack() {
            @Override
            public void onPreloadSuccess(Play play) {
                preloaded.put(id, play);
            }

            @Override
            public void onPreloadError(String url) {
            }
        });
    }

    @Override
    public void prePlay(TaskInfo taskInfo) {
        if (taskInfo == null || taskInfo.url == null) return;
        Play play = new Play(taskInfo.url);
        play.setRealUri(taskInfo.url);
        preloaded.put(taskInfo.videoID, play);
    }

    @Override
    public void changeAnchorView(View coverView, int coverID) {
        anchor = coverView;
        anchorView = coverView != null && coverID != 0 ? coverView.findViewById(coverID) : null;
    }

    @Override
    public void changeContainer(ViewGroup group) {
        changeContainer(group, group == null ? 0 : group.getId());
    }

    @Override
    public void changeContainer(ViewGroup group, int id) {
        container = group;
        containerId = id;
        if (group != null && playerView != null) ensurePlayerView(group);
    }

    @Override
    public void pause() {
        if (playerView != null) playerView.pause();
    }

    @Override
    public void pauseForce() {
        pause();
    }

    @Override
    public void resume() {
        if (playerView != null) playerView.resume();
    }

    @Override
    public void resumeForce() {
        resume();
    }

    @Override
    public YLPlayerView getCurrentPlayerView() {
        return playerView;
    }

    @Override
    public String getCurrentVideoID() {
        return currentVideoID;
    }

    @Override
    public long getCurrentPosition() {
        return playerView == null ? 0 : playerView.getPosition();
    }

    @Override
    public long getDuration() {
        return playerView == null ? 0 : playerView.getDuration();
    }

    @Override
    public boolean seekTo(long target) {
        return playerView != null && playerView.seekTo(target);
    }

    @Override
    public int getCurrentVolume() {
        return volume;
    }

    @Override
    public int getMaxVolume() {
        return 15;
    }

    @Override
    public int setVolume(int target) {
        volume = Math.max(0, Math.min(getMaxVolume(), target));
        if (controller != null) controller.onVolumeChange(volume, getMaxVolume());
        return volume;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        if (playerView != null) playerView.setSpeed(speed);
        if (controller != null) controller.onSpeedChange(speed);
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public boolean toFull() {
        if (full) return false;
        full = true;
        ViewGroup screen = container == null ? null : (ViewGroup) container.getRootView().findViewById(android.R.id.content);
        if (screen != null && container.getParent() instanceof ViewGroup) { // the player, its controls in it, fills the screen
            fullView = container;
            fullParent = (ViewGroup) container.getParent();
            fullIndex = fullParent.indexOfChild(container);
            fullParams = container.getLayoutParams();
            fullParent.removeView(container);
            screen.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (controller != null) controller.onFull();
        return true;
    }

    @Override
    public boolean exitFull() {
        if (!full) return false;
        full = false;
        if (fullView != null) { // back in its place
            detach(fullView);
            fullParent.addView(fullView, fullIndex, fullParams);
            fullView = null;
        }
        if (controller != null) controller.onExitFull();
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return full;
    }

    @Override
    public boolean isComplete() {
        return getPlayerState() == PlayerState.COMPLETE;
    }

    private boolean isCurrent(MediaInfo info) {
        return info != null && info.getVideo_id() != null && info.getVideo_id().equals(currentVideoID);
    }

    private boolean isCurrent(String url) {
        return url != null && (url.equals(currentUrl) || url.equals(currentVideoID));
    }

    private boolean playing() {
        PlayerState state = getPlayerState();
        return state == PlayerState.PLAYING || state == PlayerState.PREPARING;
    }

    /** True when that media is the one playing now. */
    @Override
    public boolean checkPlay(MediaInfo mediaInfo) {
        return isCurrent(mediaInfo) && playing();
    }

    @Override
    public boolean checkPlay(String url) {
        return isCurrent(url) && playing();
    }

    /** Resumes that media if it is the one paused; true when it did. */
    @Override
    public boolean checkResume(MediaInfo mediaInfo) {
        if (!isCurrent(mediaInfo) || getPlayerState() != PlayerState.PAUSE) return false;
        resume();
        return true;
    }

    @Override
    public boolean checkResume(String url) {
        if (!isCurrent(url) || getPlayerState() != PlayerState.PAUSE) return false;
        resume();
        return true;
    }

    /** Pauses that media if it is the one playing; true when it did. */
    @Override
    public boolean checkPause(MediaInfo mediaInfo) {
        if (!isCurrent(mediaInfo) || !playing()) return false;
        pause();
        return true;
    }

    @Override
    public boolean checkPause(String url) {
        if (!isCurrent(url) || !playing()) return false;
        pause();
        return true;
    }

    @Override
    public void stop() {
        if (playerView != null) playerView.stop();
    }

    @Override
    public void release() {
        dispose();
        if (currentVideoID != null) PlayerUtil.removeID(currentVideoID);
        currentVideoID = null;
    }

    @Override
    public void setPlayerCallBack(OnPlayerCallBack callBack) {
        this.playerCallBack = callBack;
    }

    @Override
    public PlayerState getPlayerState() {
        return playerView == null ? PlayerState.IDLE : playerView.getState();
    }

    @Override
    public MediaInfo getCurrentInfo() {
        return currentInfo;
    }

    /** Plays the current media again after an error; false in any other state. */
    @Override
    public boolean retry() {
        if (playerView == null || getPlayerState() != PlayerState.ERROR) return false;
        playerView.start();
        return true;
    }

    @Override
    public void checkStop(String videoID) {
        if (videoID != null && videoID.equals(currentVideoID)) stop();
    }

    @Override
    public void checkStop(MediaInfo mediaInfo) {
        if (isCurrent(mediaInfo)) stop();
    }

    @Override
    public YLMultiPlayerEngine withController(IYLPlayerUI ui) {
        if (controller != null && controller != ui) detach(controller.getView());
        controller = ui;
        if (ui != null) {
            ui.playerEngine(this);
            if (playerView != null) attachController();
        }
        return this;
    }
}
