/*
 * Runnable that shows a loaded reward video ad on the activity held by its load listener;
 * RewardVideoLoadListener posts it with runOnUiThread.
 */
package com.lz.aiwan.littlegame.activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class ShowRewardVideoTask implements Runnable {

    public final RewardVideoLoadListener loadListener;
    public final TTRewardVideoAd ad;

    public ShowRewardVideoTask(RewardVideoLoadListener loadListener, TTRewardVideoAd ad) {
        this.loadListener = loadListener;
        this.ad = ad;
    }

    @Override
    public void run() {
        ad.showRewardVideoAd(loadListener.activity);
    }
}
