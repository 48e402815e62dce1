/*
 * Reacts to the show, click, dismiss and render events of a loaded interstitial express ad. It
 * acts on the H5GameActivity reached through the NativeExpressLoadListener that created it.
 * Dismissal and click both end the ad by clearing the stored ad, sending completion and queueing
 * handler message 102 once. A render failure moves on to the next ad position in the same list the
 * load listener was trying.
 */
package com.lz.aiwan.littlegame.activity;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class NativeExpressInteractionListener implements TTNativeExpressAd.AdInteractionListener {

    public final NativeExpressLoadListener loadListener;

    public NativeExpressInteractionListener(NativeExpressLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * A click is reported only while adClicked is true. onAdShow sets that flag, so at most one
     * click is reported per show.
     */
    @Override
    public void onAdClicked(View view, int type) {
        if (loadListener.activity.adClicked) {
            loadListener.activity.setAdClicked(false);
            loadListener.activity.reportAdClick(loadListener.activity.getGameId(), "2", loadListener.activity.ttNativeCode, "2");
        }

        // This null check makes click and dismiss share one completion: whichever arrives first
        // clears the ad, and the other returns here.
        if (loadListener.activity.getTtInteractionAd() == null) {
            return;
        }
        loadListener.activity.setTtInteractionAd(null);
        loadListener.activity.sendAdComplete();
        // Message 102 is queued with a one-second delay only when none is pending, so repeated
        // endings do not stack it.
        if (!loadListener.activity.handler.hasMessages(102)) {
            loadListener.activity.handler.sendEmptyMessageDelayed(102, 1000);
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        loadListener.activity.setAdLoading(false);
        loadListener.activity.setAdClicked(true);
        // If an earlier 102 is still pending, message 101 is sent at once.
        if (loadListener.activity.handler.hasMessages(102)) {
            loadListener.activity.handler.sendEmptyMessage(101);
        }

        loadListener.activity.reportAdShow(loadListener.activity.getGameId(), "2", loadListener.activity.ttNativeCode, "2");
    }

    @Override
    public void onAdDismiss() {
        if (loadListener.activity.getTtInteractionAd() == null) {
            return;
        }
        loadListener.activity.setTtInteractionAd(null);
        loadListener.activity.sendAdComplete();
        if (!loadListener.activity.handler.hasMessages(102)) {
            loadListener.activity.handler.sendEmptyMessageDelayed(102, 1000);
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // A render failure that arrives after this attempt's timer has fired is ignored.
        if (loadListener.timer.timedOut) {
            return;
        }
        loadListener.timer.cancel();
        int nextIndex =  loadListener.index + 1;
        loadListener.activity.setAdLoading(false);
        // Example: with three positions and index 2, nextIndex is 3, so no positions remain and an
        // ad error is sent.
        if (nextIndex >= loadListener.positions.length) {
            loadListener.activity.sendAdError();
            return;
        }
        loadListener.activity.tryAdAt(nextIndex, loadListener.positions, loadListener.fallbackTimer);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        loadListener.activity.getTtInteractionAd().showInteractionExpressAd(loadListener.activity);
    }
}
