/*
 * Contract for a video player engine. It covers starting playback from an ID and URL, a MediaInfo
 * or a TaskInfo, preparing ahead with prePlay, and moving the player between cover views and
 * containers. It also covers pausing and resuming; reading or setting position, volume, speed and
 * fullscreen; testing state per MediaInfo or URL; and stopping, releasing and retrying. The play
 * overloads, videoLoop and withController return YLMultiPlayerEngine, so calls can be chained.
 */
package com.draralio.sdk.player.ylplayer.engine;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import com.draralio.sdk.data.entity.MediaInfo;
import com.draralio.sdk.player.ylplayer.PlayerState;
import com.draralio.sdk.player.ylplayer.PlayerStyle;
import com.draralio.sdk.player.ylplayer.YLPlayerView;
import com.draralio.sdk.player.ylplayer.callback.OnPlayerCallBack;
import com.draralio.sdk.player.ylplayer.ui.IYLPlayerUI;

public interface IYLPlayerEngine {

    YLMultiPlayerEngine videoLoop(boolean videoLoop);

    YLMultiPlayerEngine play(String videoID, String url, View videoView, @IdRes int coverID);

    YLMultiPlayerEngine play(String videoID, String url, View videoView, @IdRes int coverID, PlayerStyle style);

    YLMultiPlayerEngine play(MediaInfo mediaInfo, View videoView, @IdRes int coverID, PlayerStyle style);

    YLMultiPlayerEngine play(MediaInfo mediaInfo, View videoView, @IdRes int coverID);

    /**
     * TaskInfo bundles the video ID, URL, cover id, style and cache flag in one object.
     */
    YLMultiPlayerEngine play(TaskInfo taskInfo, View videoView);

    /**
     * 播放前预先准备
     */

    void prePlay(String videoID, String url);


    void prePlay(MediaInfo info);


    void prePlay(TaskInfo taskInfo);

    /**
     * 切换封面视图
     */

    void changeAnchorView(View coverView, int coverID);

    /**
     * 切换container
     */

    void changeContainer(ViewGroup container);


    void changeContainer(ViewGroup container, int containerId);

    /**
     * 播放暂停
     */
    void pause();

    void pauseForce();

    // 播放恢复
    void resume();

    void resumeForce();

    YLPlayerView getCurrentPlayerView();

    String getCurrentVideoID();

    long getCurrentPosition();

    long getDuration();

    boolean seekTo(long target);

    int getCurrentVolume();

    int getMaxVolume();

    int setVolume(int target);

    void setSpeed(float speed);

    float getSpeed();

    boolean toFull();

    boolean exitFull();

    boolean isFullScreen();

    boolean isComplete();


    boolean checkPlay(MediaInfo mediaInfo);

    boolean checkPlay(String url);


    boolean checkResume(MediaInfo mediaInfo);

    boolean checkResume(String url);


    boolean checkPause(MediaInfo mediaInfo);

    boolean checkPause(String url);

    /**
     * 停止播放
     */

    void stop();


    /**
     * 释放播放内核
     */

    void release();


    /**
     * 播放流程回调
     */

    void setPlayerCallBack(OnPlayerCallBack callBack);


    PlayerState getPlayerState();


    /**
     * YLCloudPlayerEngine.pick checks this for null before comparing its video ID.
     */
    MediaInfo getCurrentInfo();

    /**
     * 播放重试
     */

    boolean retry();


    void checkStop(String videoID);

    void checkStop(MediaInfo mediaInfo);


    /**
     * YLCloudPlayerEngine passes null here, together with a null player callback, to detach the UI
     * while an engine is lent out, and restores both later.
     */
    YLMultiPlayerEngine withController(IYLPlayerUI controller);


}
