// Stand-in for the short-video SDK's media core view (its core is not in the tree): only the members this app calls.
// No decoding: a plain clock that reports start, progress, one stall and completion to its listener.
package com.draralio.sdk.player.ylplayer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Plays a URL for a given length on the main looper: PREPARING for {@link #PREPARE_MS}, then PLAYING with a
 * progress report every {@link #TICK_MS} (position advances by tick x speed). A URL containing "stall" stalls once
 * for {@link #STALL_MS} at {@link #STALL_AT}; a URL containing "error" fails its first play (a retry plays).
 */
public class YLPlayerView extends FrameLayout {
    /** Core kind: 1 = the stand-in clock (speed changes allowed); 2 would hide the speed control. */
    public static int mediaCoreType = 1;
    public static final long PREPARE_MS = 300;
    public static final long TICK_MS = 1000;
    public static final long STALL_AT = 3000;
    public static final long STALL_MS = 1000;

    public interface Listener {
        void onStateChange(PlayerState from, PlayerState to);

        void onProgress(long pos, long duration);

        void onStuck(boolean start);

        /** Reached the end; answer true to play again from 0 (loop). */
        boolean onEnd();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerState state = PlayerState.IDLE;
    private String url;
    private long duration;
    private long pos;
    private float speed = 1f;
    private boolean stalled;
    private boolean stallDone;
    private boolean failedOnce;
    private Listener listener;

    public YLPlayerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setDataSource(String url, long duration) {
        this.url = url;
        this.duration = duration;
        this.failedOnce = false;
        reset();
    }

    public String getUrl() {
        return url;
    }

    public PlayerState getState() {
        return state;
    }

    public long getPosition() {
        return pos;
    }

    public long getDuration() {
        return duration;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    private void setState(PlayerState to) {
        PlayerState from = state;
        state = to;
        if (listener != null && from != to) listener.onStateChange(from, to);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != PlayerState.PLAYING) return;
            if (stalled) {
                stalled = false;
                stallDone = true;
                if (listener != null) listener.onStuck(false);
                handler.postDelayed(tick, TICK_MS);
                return;
            }
            pos = Math.min(duration, pos + (long) (TICK_MS * speed));
            if (listener != null) listener.onProgress(pos, duration);
            if (pos >= duration) {
                if (listener != null && listener.onEnd()) {
                    pos = 0;
                    stallDone = false;
                    handler.postDelayed(tick, TICK_MS);
                } else {
                    setState(PlayerState.COMPLETE);
                }
                return;
            }
            if (!stallDone && url != null && url.contains("stall") && pos >= STALL_AT) {
                stalled = true;
                if (listener != null) listener.onStuck(true);
                handler.postDelayed(tick, STALL_MS);
                return;
            }
            handler.postDelayed(tick, TICK_MS);
        }
    };

    private final Runnable prepared = new Runnable() {
        @Override
        public void run() {
            if (state != PlayerState.PREPARING) return;
            if (url != null && url.contains("error") && !failedOnce) {
                failedOnce = true;
                setState(PlayerState.ERROR);
                return;
            }
            setState(PlayerState.PLAYING);
            handler.postDelayed(tick, TICK_MS);
        }
    };

    /** Plays from the start (after completion, stop or error too). */
    public void start() {
        handler.removeCallbacks(tick);
        handler.removeCallbacks(prepared);
        pos = 0;
        stalled = false;
        stallDone = false;
        setState(PlayerState.PREPARING);
        handler.postDelayed(prepared, PREPARE_MS);
    }

    public void pause() {
        if (state != PlayerState.PLAYING && state != PlayerState.PREPARING) return;
        handler.removeCallbacks(tick);
        handler.removeCallbacks(prepared);
        setState(PlayerState.PAUSE);
    }

    public void resume() {
        if (state != PlayerState.PAUSE) return;
        setState(PlayerState.PLAYING);
        handler.postDelayed(tick, TICK_MS);
    }

    /** A drag has begun; the clock keeps going until seekTo. */
    public void onSeekStart() {
    }

    public boolean seekTo(long target) {
        if (state == PlayerState.IDLE || state == PlayerState.RELEASE) return false;
        pos = Math.max(0, Math.min(duration, target));
        if (listener != null) listener.onProgress(pos, duration);
        return true;
    }

    public void stop() {
        handler.removeCallbacks(tick);
        handler.removeCallbacks(prepared);
        setState(PlayerState.STOP);
    }

    public void reset() {
        handler.removeCallbacks(tick);
        handler.removeCallbacks(prepared);
        pos = 0;
        setState(PlayerState.RESET);
    }

    public void release() {
        handler.removeCallbacks(tick);
        handler.removeCallbacks(prepared);
        setState(PlayerState.RELEASE);
    }
}
