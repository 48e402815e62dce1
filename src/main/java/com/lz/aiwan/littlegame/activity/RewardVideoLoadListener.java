/*
 * Receives the result of one reward video load attempt, the one at positions[index], for
 * H5GameActivity. Errors and null ads move the chain on to the next index through tryAdAt, or send
 * an ad error once none remain. A loaded ad gets a RewardVideoInteractionListener holding this
 * object and is shown on the UI thread. Each load callback first checks this attempt's timer, so
 * results arriving after it fired are dropped.
 */
package com.lz.aiwan.littlegame.activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import common.util.AppUtils;

import app.game.CancelableTimer;

public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {

    public final H5GameActivity activity;
    public final CancelableTimer timer;
    public final int index;
    public final int[] positions;
    public final CancelableTimer fallbackTimer;
    /**
     * Ad unit id passed to the game ad callback and to the click and show reports.
     */
    public final String adId;

    public RewardVideoLoadListener(H5GameActivity activity, CancelableTimer timer,
                            int index, int[] positions, CancelableTimer fallbackTimer, String adId) {
        this.activity = activity;
        this.timer = timer;
        this.index = index;
        this.positions = positions;
        this.fallbackTimer = fallbackTimer;
        this.adId = adId;
    }

    @Override
    public void onError(int code, String msg) {
        AppUtils.log("穿山甲激励视频加载错误: " + code + "    :    " + msg);
        if (timer.timedOut) {
            return;
        }
        timer.cancel();
        int nextIndex = index + 1;
        activity.setAdLoading(false);
        if (nextIndex >= positions.length) {
            activity.sendAdError();
            return;
        }
        activity.tryAdAt(nextIndex, positions, fallbackTimer);
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        if (timer.timedOut) {
            return;
        }
        timer.cancel();
        // The shared fallback timer, if given, must not have fired either; otherwise the ad is
        // dropped without being shown.
        if (fallbackTimer != null) {
            if (fallbackTimer.timedOut) {
                return;
            }
            fallbackTimer.cancel();
        }
        // Both timers are already cancelled here, so a null ad advances the chain directly.
        if (ad == null) {
            int nextIndex = index + 1;
            activity.setAdLoading(false);
            if (nextIndex >= positions.length) {
                activity.sendAdError();
                return;
            }
            activity.tryAdAt(nextIndex, positions, fallbackTimer);
            return;
        }
        ad.setRewardAdInteractionListener(new RewardVideoInteractionListener(this));
        // Posted through runOnUiThread so that showRewardVideoAd runs on the activity's main
        // thread.
        activity.runOnUiThread(new ShowRewardVideoTask(this, ad));
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        // Caching also cancels this attempt's timer, unless it has already fired.
        if (timer.timedOut) {
            return;
        }
        timer.cancel();
    }

}
