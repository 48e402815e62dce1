/*
 * Player control layer with a play/pause toggle and a progress bar. It calls the base class first,
 * so its children still receive the state, progress and reset callbacks. Those callbacks are
 * posted to the view's thread, where the icon follows the paused or playing state and the bar
 * tracks position against duration. The bar is shown only for media longer than thirty seconds.
 * lastMax caches the applied duration, so visibility and max are set once per duration until a
 * reset clears the cache.
 */
package com.draralio.sdk.player.ylplayer.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.tendcloud.dot.DotOnclickListener;
import com.draralio.sdk.player.R;
import com.draralio.sdk.player.ylplayer.PlayerState;
import com.draralio.sdk.reprotlib.body.player.PlayData;

/**=====================
 * 带播放/暂停按钮和进度条的播放器UI
 *
 *
 * ======================*/
public class HybridPlayerUI extends AbsYLPlayerUI {

    public int _talking_data_codeless_plugin_modified;

    private ImageView playIcon;
    private ProgressBar progressBar;

    @Override
    public int getRootID() {
        return R.id.controller_hybrid;
    }

    @Override
    public View OnCreateView(ViewGroup parent) {

        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yl_hybrid_player_ui, null);

        playIcon = rootView.findViewById(R.id.play_icon);
        progressBar = rootView.findViewById(R.id.video_progress);

        // The tap toggles against the engine's current state: PAUSE resumes, and any other state
        // calls pause. If the engine is unset or already cleared, the tap does nothing.
        playIcon.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(playerEngine != null && playerEngine.get() != null){
                    if(playerEngine.get().getPlayerState() == PlayerState.PAUSE){
                        playerEngine.get().resume();
                    }
                    else {
                        playerEngine.get().pause();
                    }
                }
            }
        }));

        return rootView;
    }

    @Override
    public void hideBuffer() {
    }

    @Override
    public void showBuffer() {
    }

    @Override
    public void onPlayStateChange(final PlayData playData, final PlayerState playState, final PlayerState currentState) {
        super.onPlayStateChange(playData, playState, currentState);
        if (rootView != null) {

            // Posting runs the icon update on the view's UI thread, whatever thread delivered the
            // callback. PAUSE shows the play icon, and every other state shows the pause icon.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    if (currentState == PlayerState.PAUSE) {
                        onPlayerPause();
                    } else {
                        onPlayerResume(currentState);
                    }
                }
            });
        }
    }

    /**
     * 播放暂停时的界面显示
     */
    public void onPlayerPause() {
        if(playIcon != null){
            playIcon.setImageResource(R.drawable.yl_mp_ic_center_play);
        }
    }

    /**
     * 播放、缓冲时的界面显示
     */
    public void onPlayerResume(PlayerState playerState) {
        if(playIcon != null){
            playIcon.setImageResource(R.drawable.yl_mp_ic_center_pause);
        }
    }

    @Override
    public void onProgress(final PlayData data) {
        super.onProgress(data);
        if (progressBar != null) {
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    // Duration and position are narrowed to int and read as milliseconds. For
                    // example, a duration of 45000 shows the bar with max 45000, and a pos of
                    // 12000 fills about 27% of it.
                    setMax((int) data.duration);
                    progressBar.setProgress((int) data.pos);
                }
            });
        }
    }

    public int lastMax = 0;

    // 时长超过30秒才显示进度条
    private void setMax(int max) {
        // Repeated ticks for the same duration return here, so visibility and max are applied only
        // when the duration changes. A duration of exactly 30000 keeps the bar hidden, because the
        // test is strictly greater.
        if (max == lastMax) {
            return;
        }
        lastMax = max;
        progressBar.setVisibility(max > 30 * 1000 ? View.VISIBLE : View.GONE);
        progressBar.setMax(max);
    }

    @Override
    public void resetUI() {
        super.resetUI();

        if (rootView != null) {
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    // This runs after any progress updates that were posted earlier, so a tick
                    // queued before the reset cannot redraw the old position afterwards.
                    onResetUI();
                }
            });
        }
    }

    /**
     * 重置UI显示
     */
    public void onResetUI() {
        if (progressBar != null) {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
        }
        // Clearing the cache makes the next progress tick apply visibility and max again, even
        // when the next item has the same duration.
        lastMax = 0;
    }

}
