// Stand-in for the Tencent GDT ad SDK (not served here): only the members this app calls.
package com.qq.e.ads.cfg;

/** How an ad's video plays; the stand-in only keeps the settings. */
public class VideoOption {
    private boolean autoPlayMuted;
    private int autoPlayPolicy;

    public int getAutoPlayPolicy() {
        return autoPlayPolicy;
    }

    public boolean getAutoPlayMuted() {
        return autoPlayMuted;
    }

    public static final class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
