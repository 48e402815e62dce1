/*
 * Implements every RewardListener callback as an empty method, so it can be passed where a
 * listener is required and all ad events are ignored.
 */
package app.ad.reward.noop;

import app.ad.reward.RewardListener;

public class NoopRewardListener implements RewardListener {
    @Override
    public void onRewarded(String innerCodeId) {
    }

    @Override
    public void onVideoComplete(String innerCodeId) {

    }

    @Override
    public void onAdClosed(String innerCodeId) {

    }

    @Override
    public void onError(String code, String message) {

    }

    @Override
    public void onAdShown(String innerCodeId) {
    }

    @Override
    public void onAdClicked(String innerCodeId) {
    }
}
