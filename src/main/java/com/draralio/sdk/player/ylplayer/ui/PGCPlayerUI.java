/*
 * Builds and drives a video player's on-screen controls. It inflates a layout and wires taps on
 * the play icon, seek bar, speed options, fullscreen, back, replay and retry views to the engine
 * reference held by the base class. Engine callbacks for state, progress, speed and fullscreen are
 * then reflected back into those views. Views are only looked up in OnCreateView, so the callbacks
 * guard on a view field being non-null first. One shared job hides the controls and speed list
 * four seconds after the most recent play-icon tap, speed choice, finished seek drag or reveal.
 * isTouching stops progress updates from moving the seek bar while it is dragged.
 */
package com.draralio.sdk.player.ylplayer.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tendcloud.dot.DotOnclickListener;
import com.draralio.sdk.common.executor.Dispatcher;
import com.draralio.sdk.common.executor.handler.YLCoroutineScope;
import com.draralio.sdk.common.executor.handler.YLJob;
import com.draralio.sdk.common.util.FSScreen;
import com.draralio.sdk.player.R;
import com.draralio.sdk.player.utils.TimeFormatter;
import com.draralio.sdk.player.ylplayer.PlayerState;
import com.draralio.sdk.player.ylplayer.YLPlayerView;
import com.draralio.sdk.player.ylplayer.engine.IYLPlayerEngine;
import com.draralio.sdk.reprotlib.body.player.PlayData;

import java.lang.ref.WeakReference;

/**
 * Implements View.OnClickListener itself so that initSpeed can register this object on every speed
 * option child.
 */
public class PGCPlayerUI extends AbsYLPlayerUI implements View.OnClickListener{

    public int _talking_data_codeless_plugin_modified;

    private View uiContainer;
    private TextView playTime, totalTime;
    private ImageView playIcon, fullBt, imageBack;
    private TextView tvSpeed;
    private View bufferContainer;
    private ViewGroup speedContainer;
    private TextView title;

    private View doneContainer;
    private View errorContainer;

    private ProgressBar progressBar;
    private SeekBar seekBar;    // 进度条


    /**
     * Read only in OnCreateView and onExitFull, so these two settings must be set through the
     * builder methods before the view is created.
     */
    private boolean showBackDefault = false;
    private int titleLeftPadding = 0;

    // 标识是否正在被手动拖动，拖动过程中不刷新进度
    private boolean isTouching = false;

    /**
     * Last duration written to totalTime, so the label is only reformatted when the duration
     * changes; it is reset to 0 on STOP or RESET.
     */
    private long total;
    /**
     * Pending auto-hide task from startTimeTask, or null when none is scheduled.
     */
    private YLJob job;

    @Override
    public View OnCreateView(ViewGroup parent) {

        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yl_feed_player_ui, null);
        playIcon = rootView.findViewById(R.id.play_icon);
        progressBar = rootView.findViewById(R.id.video_progress);
        seekBar = rootView.findViewById(R.id.progress_bar);
        title = rootView.findViewById(R.id.video_title);
        // titleLeftPadding is in dp and is converted to pixels once here, so changing it after
        // creation has no visible effect.
        title.setPadding(FSScreen.dip2px(titleLeftPadding), 0, 0, 0);
        uiContainer = rootView.findViewById(R.id.ui_container);

        playTime = rootView.findViewById(R.id.play_time);
        totalTime = rootView.findViewById(R.id.total_time);

        imageBack = rootView.findViewById(R.id.ic_back);
        // onFull always shows the back arrow, and onExitFull hides it again unless showBackDefault
        // is set.
        imageBack.setVisibility(showBackDefault ? View.VISIBLE : View.GONE);

        View doneView = rootView.findViewById(R.id.play_done_re_layout);
        bufferContainer = rootView.findViewById(R.id.buffer_container);
        doneContainer = rootView.findViewById(R.id.container_done);
        errorContainer = rootView.findViewById(R.id.container_error);
        fullBt = rootView.findViewById(R.id.btn_expand);
        tvSpeed = rootView.findViewById(R.id.btn_speed);
        speedContainer = rootView.findViewById(R.id.speed_container);
        // Tapping any empty part of the root toggles the controller through
        // showOrHideControllerUI.
        rootView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrHideControllerUI();
            }
        }));

        // Toggling the speed list does not restart the hide timer, so an already pending job still
        // hides the list along with the controls.
        tvSpeed.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (speedContainer.getVisibility() == View.VISIBLE){
                    speedContainer.setVisibility(View.GONE);
                } else {
                    speedContainer.setVisibility(View.VISIBLE);
                }
            }
        }));

        // The engine must already be reachable here, because otherwise initSpeed returns before it
        // attaches the speed option listeners.
        initSpeed();

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and for the setProgress calls in onProgress, so the play
                // time label follows both.
                playTime.setText(TimeFormatter.format(progress));
            }

            // SeekBar手动滑动时 回调
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Setting isTouching stops onProgress from overwriting the thumb, and cancelling
                // the job keeps the controls visible for the whole drag.
                isTouching = true;
                if(playerEngine !=null && playerEngine.get()!=null &&  playerEngine.get().getCurrentPlayerView()!=null){
                    playerEngine.get().getCurrentPlayerView().onSeekStart();
                }
                if (job != null){
                    job.cancel();
                    job = null;
                }
            }

            // SeekBar手动滑动结束 回调
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (playerEngine != null && playerEngine.get() != null) {
                    // The bar's progress comes from playData.pos in onProgress, so the seek target
                    // uses the same units as the engine position.
                    playerEngine.get().seekTo(seekBar.getProgress());
                }
                isTouching = false;

                startTimeTask();
            }
        });


        progressBar.setVisibility(View.GONE);

        doneView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重播
                if (playerEngine != null && playerEngine.get() != null && playerEngine.get().getCurrentPlayerView() != null) {
                    // Replay restarts playback through the current player view rather than through
                    // the engine.
                    playerEngine.get().getCurrentPlayerView().start();
                }
            }
        }));

        View errorRetry = rootView.findViewById(R.id.player_err_retry_text);
        errorRetry.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重试
                if (playerEngine != null && playerEngine.get() != null) {
                    playerEngine.get().retry();
                    // The error overlay is only hidden when an engine was there to retry.
                    errorContainer.setVisibility(View.GONE);
                }
            }
        }));
        playIcon.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerEngine != null && playerEngine.get() != null && playerEngine.get().getCurrentPlayerView() != null) {
                    // Only a PAUSE state resumes; any other state, including STOP, pauses. The
                    // icon is swapped at once, and onPlayStateChange sets it again when the new
                    // state arrives.
                    if (playerEngine.get().getCurrentPlayerView().getState() == PlayerState.PAUSE) {
                        playerEngine.get().resume();
                        playIcon.setImageResource(R.drawable.yl_mp_ic_center_pause);
                    } else {
                        playerEngine.get().pause();
                        playIcon.setImageResource(R.drawable.yl_mp_ic_center_play);
                    }

                    startTimeTask();
                }
            }
        }));

        fullBt.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerEngine != null && playerEngine.get() != null && playerEngine.get().getCurrentPlayerView() != null) {
                    // The tag is written by onFull and onExitFull; a missing tag counts as not
                    // full, so the first tap enters fullscreen.
                    if (fullBt.getTag(R.id.yl_full_state) != null && (boolean) fullBt.getTag(R.id.yl_full_state)) {
                        playerEngine.get().exitFull();
                    } else {
                        playerEngine.get().toFull();
                    }
                }
            }
        }));
        imageBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back first tries to leave fullscreen, and exitFull is only called when an engine
                // exists; if that yields false, the hosting Activity's back press runs. A
                // non-Activity context does nothing.
                boolean result = playerEngine != null && playerEngine.get() != null && playerEngine.get().exitFull();
                if (!result) {
                    Context context = imageBack.getContext();
                    if (context instanceof Activity) {
                        ((Activity) context).onBackPressed();
                    }
                }
            }
        }));
        return rootView;
    }

    @Override
    public int getRootID() {
        return R.id.pgc_controller;
    }

    @Override
    public void hideBuffer() {
        if (bufferContainer != null) bufferContainer.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // All highlights are cleared here, and the new one is drawn by onSpeedChange, not by this
        // click. An unknown view id therefore leaves no option highlighted.
        if (job != null){
            job.cancel();
            job = null;
        }
        for (int i = 0; i < speedContainer.getChildCount(); i++) {
            speedContainer.getChildAt(i).setBackgroundDrawable(null);
        }

        if (playerEngine != null && playerEngine.get() != null) {
            // Each option id maps to one fixed speed, matching the child order used by
            // onSpeedChange and initSpeed.
            if (view.getId() == R.id.tv_speed_2) {
                playerEngine.get().setSpeed(2.0f);
            } else if (view.getId() == R.id.tv_speed_1_5) {
                playerEngine.get().setSpeed(1.5f);
            } else if (view.getId() == R.id.tv_speed_1_2) {
                playerEngine.get().setSpeed(1.2f);
            } else if (view.getId() == R.id.tv_speed_1_0) {
                playerEngine.get().setSpeed(1.0f);
            } else if (view.getId() == R.id.tv_speed_0_7) {
                playerEngine.get().setSpeed(0.7f);
            }
        }

        startTimeTask();
    }

    @Override
    public void onExitFull() {
        super.onExitFull();

        if (fullBt == null) {
            return;
        }

        // The false tag makes the next fullscreen button tap call toFull.
        fullBt.setTag(R.id.yl_full_state, false);
        fullBt.setImageResource(R.drawable.yl_mp_ic_expand);
        if (!showBackDefault) imageBack.setVisibility(View.GONE);
        // The speed button and its list exist only in fullscreen.
        if (tvSpeed != null) {
            tvSpeed.setVisibility(View.GONE);
            speedContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFull() {
        super.onFull();

        if (fullBt == null) {
            return;
        }

        fullBt.setTag(R.id.yl_full_state, true);
        fullBt.setImageResource(R.drawable.yl_mp_ic_shrink);
        imageBack.setVisibility(View.VISIBLE);

        // In fullscreen the speed button appears only when YLPlayerView.mediaCoreType is not 2.
        if (tvSpeed != null && YLPlayerView.mediaCoreType != 2) {
            tvSpeed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayStateChange(PlayData playData, PlayerState oriState, PlayerState playerState) {
        super.onPlayStateChange(playData, oriState, playerState);

        if (playIcon == null) {
            return;
        }

        // The icon offers play only while paused and shows pause in every other state.
        playIcon.setImageResource(playerState == PlayerState.PAUSE ? R.drawable.yl_mp_ic_center_play : R.drawable.yl_mp_ic_center_pause);

        // Zeroing total makes the next onProgress rewrite the duration label even if the duration
        // is unchanged.
        if (playerState == PlayerState.STOP || playerState == PlayerState.RESET) {
            playTime.setText("00:00");
            totalTime.setText("00:00");
            total = 0;
            progressBar.setVisibility(View.GONE);
        }

        // The progress bar becomes visible at PREPARING and stays so until STOP or RESET, while
        // the buffer view shows only during PREPARING.
        if (playerState == PlayerState.PREPARING) {
            progressBar.setVisibility(View.VISIBLE);
            showBuffer();
        } else hideBuffer();

        if (playerState == PlayerState.COMPLETE) {
            doneContainer.setVisibility(View.VISIBLE);
        } else {
            doneContainer.setVisibility(View.GONE);
        }

        if (playerState == PlayerState.ERROR) {
            errorContainer.setVisibility(View.VISIBLE);
        } else {
            errorContainer.setVisibility(View.GONE);
        }

        // 释放时取消自动隐藏任务
        if(PlayerState.RELEASE == playerState && job != null){
            job.cancel();
        }
    }

    @Override
    public void onProgress(PlayData playData) {
        super.onProgress(playData);

        if (progressBar != null) {
            // Duration and position are cast to int. The thin progress bar always follows
            // playback, while the seek bar is skipped during a drag.
            progressBar.setMax((int) playData.duration);
            progressBar.setProgress((int) playData.pos);

            if(!isTouching){
                seekBar.setMax((int) playData.duration);
                seekBar.setProgress((int) playData.pos);
            }

            title.setText(playData.title);
        }

        if (totalTime != null) {
            // For example, with a duration of 125000, the first callback sees total 0 and writes
            // the label; later callbacks with 125000 skip it.
            if (total != playData.duration) {
                total = playData.duration;
                totalTime.setText(TimeFormatter.format((int) playData.duration));
            }
        }
    }

    @Override
    public void onSpeedChange(float speed) {
        super.onSpeedChange(speed);

        if (speedContainer == null) {
            return;
        }
        int position;
        // Maps the speed to a child index in the order 2.0, 1.5, 1.2, 1.0, 0.7, so 1.5f gives
        // index 1. Any other speed returns with nothing highlighted.
        if (speed == 2.0f){
            position = 0;
        } else if (speed == 1.5f){
            position = 1;
        } else if (speed == 1.2f){
            position = 2;
        } else if (speed == 1.0f){
            position = 3;
        } else if (speed == 0.7f){
            position = 4;
        } else {
            return;
        }

        //设置勾选图片
        speedContainer.getChildAt(position).setBackgroundResource(R.drawable.yl_speed_select);
    }

    @Override
    public void resetUI() {
        super.resetUI();

        // onExitFull is reused so that a reset also restores the non-fullscreen button, back arrow
        // and speed views.
        onExitFull();

        if (progressBar != null) {
            progressBar.setProgress(0);
        }

        if(seekBar != null){
            seekBar.setProgress(0);
        }

        if (uiContainer != null) {
            speedContainer.setVisibility(View.GONE);
            uiContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Builder-style setter, which takes effect only if called before OnCreateView.
     */
    public PGCPlayerUI showBackDefault(boolean show) {
        showBackDefault = show;
        return this;
    }

    @Override
    public void showBuffer() {
        if (bufferContainer != null) {
            bufferContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showOrHideControllerUI() {
        //播放结束或播放出错后 tap的时候不再显示控件
        if (doneContainer == null) {
            return;
        }

        // While the done or error overlay is showing, taps leave the controls untouched.
        if(doneContainer.getVisibility() == View.VISIBLE
                ||errorContainer.getVisibility() == View.VISIBLE){
            //do nothing
        } else {
            // Showing the controls schedules their auto-hide, and hiding them also closes the
            // speed list.
            if (uiContainer.getVisibility() == View.GONE) {
                uiContainer.setVisibility(View.VISIBLE);
                startTimeTask();
            } else {
                speedContainer.setVisibility(View.GONE);
                uiContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builder-style setter in dp, read once in OnCreateView.
     */
    public PGCPlayerUI titleLeftPadding(int dp) {
        this.titleLeftPadding = dp;
        return this;
    }

    private void startTimeTask() {
        // Cancelling first means only the latest interaction's four-second countdown can hide the
        // controls.
        if (job != null){
            job.cancel();
            job = null;
        }
        // Runs on the main dispatcher after 4000 ms, hiding both the controls and the speed list.
        job = YLCoroutineScope.instance.executeDelay(Dispatcher.MAIN, new Runnable() {
            @Override
            public void run() {
                uiContainer.setVisibility(View.GONE);
                speedContainer.setVisibility(View.GONE);
            }
        }, 4 * 1000L);
    }

    private void initSpeed(){
        //初始化倍速
        if (playerEngine == null || playerEngine.get() == null) {
            return;
        }
        // The speed is read once at creation, and later changes arrive through onSpeedChange.
        float speed = playerEngine.get().getSpeed();
        int position = 0;
        // Every child is cleared and given this object as its click listener, so the child order
        // must match both the position mapping and the ids in onClick.
        for (int i = 0; i < speedContainer.getChildCount(); i++) {
            speedContainer.getChildAt(i).setBackgroundDrawable(null);
            speedContainer.getChildAt(i).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        }
        // The default of 0 is always overwritten or abandoned by the return, so an unmatched speed
        // leaves no option highlighted.
        if (speed == 2.0f){
            position = 0;
        } else if (speed == 1.5f){
            position = 1;
        } else if (speed == 1.2f){
            position = 2;
        } else if (speed == 1.0f){
            position = 3;
        } else if (speed == 0.7f){
            position = 4;
        } else {
            return;
        }
        speedContainer.getChildAt(position).setBackgroundResource(R.drawable.yl_speed_select);
    }


}
