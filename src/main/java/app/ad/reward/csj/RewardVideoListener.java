/*
 * Turns csj SDK reward-video callbacks into calls on the app's RewardListener. When an ad loads,
 * it is stored in the loader and given an interaction listener. That listener forwards show,
 * click, close, complete, playback-error and verified-reward events, each tagged with this load's
 * innerCodeId. When the ad is cached it is shown once, but only if the context is an Activity.
 * Every event reads manager.listener at the moment it fires, so the listener from the most recent
 * loadAd receives it, and a null listener drops it.
 */
package app.ad.reward.csj;

import android.app.Activity;
import android.content.Context;

import app.ad.reward.RewardListener;
import app.viewmodel.ext.ToastUtils;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public final class RewardVideoListener implements TTAdNative.RewardVideoAdListener {
    /**
     * Shared with the loader: this class writes its cached and rewardVideoAd fields and reads its
     * listener field.
     */
    public final RewardVideoLoader manager;
    public final Context context;
    public final String innerCodeId;

    public RewardVideoListener(RewardVideoLoader manager, Context context, String innerCodeId) {
        this.manager = manager;
        this.context = context;
        this.innerCodeId = innerCodeId;
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.logVerbose("csj:onError code:" + code + " message:" + message);
        RewardListener listener = manager.listener;
        if (listener != null) {
            // The SDK's int code becomes a string, and the message gets a "csj:" prefix, so 40018
            // with "x" arrives as "40018" and "csj:x".
            listener.onError(String.valueOf(code), "csj:" + message);
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // A freshly loaded ad is not cached yet; onRewardVideoCached() later sets this to true and
        // shows the ad stored on the next line.
        manager.cached = false;
        manager.rewardVideoAd = ad;
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                ToastUtils.logVerbose("csj:onAdShow");
                RewardListener listener = manager.listener;
                if (listener != null) {
                    listener.onAdShown(innerCodeId);
                }
            }

            @Override
            public void onAdVideoBarClick() {
                ToastUtils.logVerbose("csj:onAdVideoBarClick");
                RewardListener listener = manager.listener;
                if (listener != null) {
                    listener.onAdClicked(innerCodeId);
                }
            }

            @Override
            public void onAdClose() {
                ToastUtils.logVerbose("csj:onAdClose");
                RewardListener listener = manager.listener;
                if (listener != null) {
                    listener.onAdClosed(innerCodeId);
                }
            }

            @Override
            public void onVideoComplete() {
                ToastUtils.logVerbose("csj:onVideoComplete");
                RewardListener listener = manager.listener;
                if (listener != null) {
                    listener.onVideoComplete(innerCodeId);
                }
            }

            @Override
            public void onVideoError() {
                ToastUtils.logVerbose("csj:onVideoError");
                RewardListener listener = manager.listener;
                if (listener != null) {
                    // A playback failure is reported through onError with the fixed code "10000"
                    // and no innerCodeId.
                    listener.onError("10000", "csj:广告播放失败");
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message) {
                // The reward reaches the listener only when the SDK verified it, while the log
                // below runs either way.
                if (rewardVerify) {
                    RewardListener listener = manager.listener;
                    if (listener != null) {
                        listener.onRewarded(innerCodeId);
                    }
                }

                ToastUtils.logVerbose("csj:onRewardVerify:code->" + code + " msg->" + message
                        + " rewardVerify->" + rewardVerify
                        + " rewardAmount->" + rewardAmount
                        + " rewardName->" + rewardName);
            }

            @Override
            public void onSkippedVideo() {
                // A skip is only logged; the RewardListener gets no event for it.
                ToastUtils.logVerbose("csj:onSkippedVideo");
            }


        });
    }

    @Override
    public void onRewardVideoCached() {
        // The flag is set just before the check below, so whether the ad is shown depends on an ad
        // being stored and on the context being an Activity.
        manager.cached = true;
        TTRewardVideoAd ad = manager.rewardVideoAd;
        // The ad is shown as soon as it is cached, and only once
        if (ad != null && manager.cached && context instanceof Activity) {
            ad.showRewardVideoAd((Activity) context, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            // Clearing the stored ad makes a repeated cached callback take the else branch and
            // toast instead of showing the same ad twice.
            manager.rewardVideoAd = null;
        } else {
            // Reached when no loaded ad is stored or the context is not an Activity.
            ToastUtils.showToast(manager, "请先加载广告", false);
        }
    }

    /**
     * This overload does nothing; showing is driven by the no-argument variant above.
     */
    @Override
    public void onRewardVideoCached(final TTRewardVideoAd ad) {
    }

}
