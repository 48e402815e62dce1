/*
 * Starts a csj reward-video load and holds the state its callbacks share: the cached flag, the
 * loaded ad and the current listener. loadAd stores the listener first. For appId 0 it then builds
 * an ad slot and hands the SDK a RewardVideoListener bound to this loader. That listener later
 * fills rewardVideoAd and cached and reads listener.
 */
package app.ad.reward.csj;

import android.content.Context;
import android.view.ViewGroup;

import app.ad.reward.RewardListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public final class RewardVideoLoader {
    public boolean cached;
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Replaced on every loadAd call, so callbacks from an earlier, still-pending load also reach
     * the newest listener.
     */
    public RewardListener listener;

    public void loadAd(Context context, int appId, String codeId, boolean isLandscape, String innerCodeId, ViewGroup container, int imageWidth, RewardListener rewardListener) {
        // The callbacks of this load go to the listener given here.
        this.listener = rewardListener;
        switch (appId) {
            // 0 loads through the csj SDK; other values load nothing
            case 0:
                TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
                // Fixed 500x500 express size; the orientation follows isLandscape, so true gives
                // HORIZONTAL and false gives VERTICAL.
                AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(500, 500).setOrientation(isLandscape ? TTAdConstant.HORIZONTAL : TTAdConstant.VERTICAL).build();
                RewardVideoListener rewardVideoListener = new RewardVideoListener(this, context, innerCodeId);
                TTAdNative.RewardVideoAdListener adListener = rewardVideoListener;
                adNative.loadRewardVideoAd(slot, adListener);
                break;
            default:
                break;

        }


    }


}
