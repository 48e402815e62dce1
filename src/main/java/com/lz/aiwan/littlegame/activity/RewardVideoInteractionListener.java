/*
 * Handles the playback events of a shown reward video ad for the activity held by its
 * RewardVideoLoadListener. Each event is forwarded, with the load listener's adId, to the optional
 * game ad callback. Show, bar click, skip, video complete and close send status values 1, 2, 3, 4
 * and 5 under code 100. Showing dismisses the ad dialog, clears the loading flag and notifies the
 * web page through a JavaScript call. Closing clears adClicked and loading, dismisses the dialog,
 * sends completion, queues message 102 and reports the show.
 */
package com.lz.aiwan.littlegame.activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lz.aiwan.littlegame.utils.LzLittleGame;

import common.util.AppUtils;

public class RewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    public final RewardVideoLoadListener loadListener;

    public RewardVideoInteractionListener(RewardVideoLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdShow() {
        // Setting adClicked here lets the first bar click after each show be reported once.
        loadListener.activity.setAdClicked(true);
        if (LzLittleGame.getInstance().getiGameAdCallBack() != null) {
            LzLittleGame.getInstance().getiGameAdCallBack().onGameAdStatusChanged(loadListener.adId, 100, 1);
        }
        if (loadListener.activity.getAdDialog() != null) {
            loadListener.activity.getAdDialog().dismiss();
        }
        loadListener.activity.setAdLoading(false);
        // The page is told the video started only if the WebView exists.
        if (loadListener.activity.webView != null) {
            AppUtils.callJs(loadListener.activity.webView, "h5GameStartVideoAdCallBack",
                    "0", "10000");
        }
        if (loadListener.activity.handler.hasMessages(102)) {
            loadListener.activity.handler.sendEmptyMessage(101);
        }
    }

    @Override
    public void onAdVideoBarClick() {
        // The flag is cleared after reporting, so later bar clicks in the same showing still reach
        // the callback but are not reported.
        if (loadListener.activity.adClicked) {
            loadListener.activity.setAdClicked(false);
            loadListener.activity.reportAdClick(loadListener.activity.getGameId(), "2", loadListener.adId, "0");
        }
        if (LzLittleGame.getInstance().getiGameAdCallBack() != null) {
            LzLittleGame.getInstance().getiGameAdCallBack().onGameAdStatusChanged(loadListener.adId, 100, 2);
        }
    }

    @Override
    public void onAdClose() {
        if (LzLittleGame.getInstance().getiGameAdCallBack() != null) {
            LzLittleGame.getInstance().getiGameAdCallBack().onGameAdStatusChanged(loadListener.adId, 100, 5);
        }
        loadListener.activity.setAdClicked(false);
        if (loadListener.activity.getAdDialog() != null) {
            loadListener.activity.getAdDialog().dismiss();
        }
        loadListener.activity.setAdLoading(false);
        loadListener.activity.sendAdComplete();
        // Queued with a one-second delay, and only if no 102 is already pending.
        if (!loadListener.activity.handler.hasMessages(102)) {
            loadListener.activity.handler.sendEmptyMessageDelayed(102, 1000);
        }

        // The show is reported when the ad closes, after completion has been sent.
        loadListener.activity.reportAdShow(loadListener.activity.getGameId(), "2", loadListener.adId, "0");
    }

    @Override
    public void onVideoComplete() {
        if (LzLittleGame.getInstance().getiGameAdCallBack() != null) {
            LzLittleGame.getInstance().getiGameAdCallBack().onGameAdStatusChanged(loadListener.adId, 100, 4);
        }
    }

    @Override
    public void onVideoError() {
        // A playback error moves to the next position without any timer check, and sends an ad
        // error when index was the last one.
        int nextIndex = loadListener.index + 1;
        loadListener.activity.setAdLoading(false);
        if (nextIndex >= loadListener.positions.length) {
            loadListener.activity.sendAdError();
            return;
        }
        loadListener.activity.tryAdAt(nextIndex, loadListener.positions, loadListener.fallbackTimer);
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                               String rewardName, int errorCode, String errorMsg) {
    }

    @Override
    public void onSkippedVideo() {
        if (LzLittleGame.getInstance().getiGameAdCallBack() != null) {
            LzLittleGame.getInstance().getiGameAdCallBack().onGameAdStatusChanged(loadListener.adId, 100, 3);
        }
    }
}
