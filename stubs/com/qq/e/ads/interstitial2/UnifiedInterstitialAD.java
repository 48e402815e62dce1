// Stand-in for the Tencent GDT ad SDK (not served here): only the members this app calls.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;

/**
 * An interstitial or full-screen ad. loadAD/loadFullScreenAD deliver a plain ad at once
 * (received, rendered, cached); show/showFullScreenAD report it opened, exposed and closed.
 */
public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private boolean valid;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void loadAD() {
        deliver();
    }

    public void loadFullScreenAD() {
        deliver();
    }

    private void deliver() {
        valid = true;
        listener.onADReceive();
        listener.onRenderSuccess();
        listener.onVideoCached();
    }

    public boolean isValid() {
        return valid;
    }

    public void show() {
        display();
    }

    public void showFullScreenAD(Activity activity) {
        display();
    }

    private void display() {
        if (!valid) {
            return;
        }
        valid = false;
        listener.onADOpened();
        listener.onADExposure();
        listener.onADClosed();
    }

    public void close() {
    }

    public void destroy() {
        valid = false;
    }
}
