package com.lz.aiwan.littlegame.activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lz.aiwan.littlegame.utils.LzLittleGame;

import common.util.AppUtils;

/**
 * Callbacks of a shown reward video. The game callback gets status 100 with 1 on show, 2 on bar
 * click, 3 on skip, 4 on complete and 5 on close.
 */
public class RewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    public final RewardVideoLoadListener loadListener;

    public RewardVideoInteractionListener(RewardVideoLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdShow() {
        // The clicked flag is armed on show so that onAdVideoBarClick reports the click stat only
        // once.
        H5GameActivity.setAdClickedOf(loadListener.activity, true);
        if (LzLittleGame.getInstance().getiGameAdCallBack() != null) {
            LzLittleGame.getInstance().getiGameAdCallBack().onGameAdStatusChanged(loadListener.adId, 100, 1);
        }
        // The ad dialog is dismissed both here and on close, and the loading flag is cleared in
        // both.
        if (H5GameActivity.getAdDialogOf(loadListener.activity) != null) {
            H5GameActivity.getAdDialogOf(loadListener.activity).dismiss();
        }
        H5GameActivity.setAdLoadingOf(loadListener.activity, false);
        // The JS callback is skipped when the activity has no web view.
        if (H5GameActivity.getWebView(loadListener.activity) != null) {
            AppUtils.callJs(H5GameActivity.getWebView(loadListener.activity), "h5GameStartVideoAdCallBack",
                    "0", "10000");
        }
        // If a delayed message 102 is still pending, message 101 is sent at once.
        if (loadListener.activity.handler.hasMessages(102)) {
            loadListener.activity.handler.sendEmptyMessage(101);
        }
    }

    @Override
    public void onAdVideoBarClick() {
        if (H5GameActivity.isAdClicked(loadListener.activity)) {
            H5GameActivity.setAdClickedOf(loadListener.activity, false);
            H5GameActivity.reportAdClickStat(loadListener.activity,
                    H5GameActivity.getGameIdOf(loadListener.activity), "2", loadListener.adId, "0");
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
        // Clearing the flag on close stops a later bar click from being reported for this show.
        H5GameActivity.setAdClickedOf(loadListener.activity, false);
        if (H5GameActivity.getAdDialogOf(loadListener.activity) != null) {
            H5GameActivity.getAdDialogOf(loadListener.activity).dismiss();
        }
        H5GameActivity.setAdLoadingOf(loadListener.activity, false);
        // Completion is signalled first. Then at most one delayed message 102 is queued.
        H5GameActivity.sendAdCompleteOf(loadListener.activity);
        if (!loadListener.activity.handler.hasMessages(102)) {
            loadListener.activity.handler.sendEmptyMessageDelayed(102, 1000);
        }

        // For the reward video, the show stat is sent on close and not on show.
        H5GameActivity.reportAdShowStat(loadListener.activity,
                H5GameActivity.getGameIdOf(loadListener.activity), "2", loadListener.adId, "0");
    }

    @Override
    public void onVideoComplete() {
        if (LzLittleGame.getInstance().getiGameAdCallBack() != null) {
            LzLittleGame.getInstance().getiGameAdCallBack().onGameAdStatusChanged(loadListener.adId, 100, 4);
        }
    }

    @Override
    public void onVideoError() {
        // A playback error moves to the next position without checking the timers, which the load
        // already cancelled.
        int nextIndex = loadListener.index + 1;
        H5GameActivity.setAdLoadingOf(loadListener.activity, false);
        if (nextIndex >= loadListener.positions.length) {
            H5GameActivity.finishAdFlow(loadListener.activity);
            return;
        }
        loadListener.activity.tryAdAt(nextIndex, loadListener.positions, loadListener.fallbackTimer);
    }

    /**
     * The reward result is not used; completion is signalled through onAdClose.
     */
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
