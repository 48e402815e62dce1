// Stand-in for the Tencent GDT ad SDK (not served here): only the members this app calls.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;

/**
 * A reward video. loadAD delivers a plain ad at once (loaded, cached); showAD reports it shown,
 * exposed, completed, rewarded and closed, in that order.
 */
public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean shown;
    private long expireTimestamp;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        shown = false;
        expireTimestamp = SystemClock.elapsedRealtime() + 30 * 60 * 1000L;
        listener.onADLoad();
        listener.onVideoCached();
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        HashMap<String, Object> reward = new HashMap<>();
        reward.put("transId", posId);
        listener.onReward(reward);
        listener.onADClose();
    }
}
