/*
 * Receives the result of one interstitial express ad load attempt, the one at positions[index],
 * for H5GameActivity. An error or an empty result cancels this attempt's timer and calls tryAdAt
 * with the next index, or sends an ad error when the list is used up. A usable ad is stored on the
 * activity. Unless this timer or the shared fallback timer has already fired, both timers are then
 * cancelled, an interaction listener holding this object is attached and the ad is rendered.
 */
package com.lz.aiwan.littlegame.activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import common.util.AppUtils;

import app.game.CancelableTimer;

public class NativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {

    public final H5GameActivity activity;
    public final CancelableTimer timer;
    /**
     * Position in positions of the attempt this listener belongs to; each retry is started with
     * index + 1.
     */
    public final int index;
    public final int[] positions;
    /**
     * May be null; it is passed unchanged to every later attempt.
     */
    public final CancelableTimer fallbackTimer;

    public NativeExpressLoadListener(H5GameActivity activity, CancelableTimer timer,
                              int index, int[] positions, CancelableTimer fallbackTimer) {
        this.activity = activity;
        this.timer = timer;
        this.index = index;
        this.positions = positions;
        this.fallbackTimer = fallbackTimer;
    }

    @Override
    public void onError(int code, String msg) {
        AppUtils.log("穿山甲老插屏加载失败 ： " + code + "     " + msg);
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
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.size() == 0 || ads.get(0) == null) {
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
            return;
        }
        // The ad is stored before the timeout check, so a late ad still replaces the activity's
        // stored ad even though it is not rendered.
        activity.setTtInteractionAd(ads.get(0));
        if (timer.timedOut) {
            return;
        }
        timer.cancel();
        if (fallbackTimer != null) {
            if (fallbackTimer.timedOut) {
                return;
            }
            fallbackTimer.cancel();
        }
        activity.setAdLoading(false);
        activity.getTtInteractionAd().setExpressInteractionListener(
                new NativeExpressInteractionListener(this));
        activity.getTtInteractionAd().render();
    }
}
