/*
 * Requests a video coin reward each 20 seconds of counted watch time, driven by the fragment's
 * chronometer ticks, and then replays the fragment's GIF and coin sound.
 */
package app.video;

import android.os.SystemClock;
import android.util.Log;
import android.widget.Chronometer;

import cn.syvavan.kuwanapp.welfare.WelfareViewModel;

import kotlin.jvm.internal.Intrinsics;

import pl.droidsonroids.gif.GifDrawable;

public final class CoinTickListener implements Chronometer.OnChronometerTickListener {
    public final VideoFragment fragment;

    public CoinTickListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onChronometerTick(Chronometer chronometer) {
        Intrinsics.checkNotNullParameter(chronometer, "chronometer");
        Log.d("coin---", String.valueOf((SystemClock.elapsedRealtime() - chronometer.getBase()) % 20000));
        // Counted time is now minus base, and the 1000 ms window fits a one-second tick. Example:
        // 39500 % 20000 = 19500, which is at least 19000, so this tick claims a reward.
        if ((SystemClock.elapsedRealtime() - chronometer.getBase()) % 20000 >= 19000) {
            Log.d("coin---", "领取～～～");
            WelfareViewModel viewModel = (WelfareViewModel) fragment.getViewModel();
            viewModel.videoReward("", "3", "");
            GifDrawable gifDrawable = fragment.gifDrawable;
            // The reward request has already been sent when a null GIF throws here, so the sound
            // is skipped.
            if (gifDrawable == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // restart the GIF from its first frame
            gifDrawable.reset();
            fragment.getMediaPlayer().start();
        }
    }
}
