/*
 * Immutable, serializable description of one playback task (video ID, URL, cover view id, style
 * and cache flag), passed to play and prePlay. The nested Builder collects the fields one at a
 * time.
 */
package com.draralio.sdk.player.ylplayer.engine;

import androidx.annotation.IdRes;

import com.draralio.sdk.player.ylplayer.PlayerStyle;

import java.io.Serializable;

public class TaskInfo implements Serializable {

    public final String videoID;
    public final String url;
    @IdRes
    public final int coverID;
    public final PlayerStyle style;
    public final boolean cacheEnable;

    public TaskInfo(String videoID, String url, @IdRes int coverID, PlayerStyle style, boolean cacheEnable) {
        this.videoID = videoID;
        this.url = url;
        this.coverID = coverID;
        this.style = style;
        this.cacheEnable = cacheEnable;
    }

    public static class Builder {

        /**
         * Unset fields keep their defaults: coverID is 0, and the strings and style are null.
         */
        private @IdRes
        int coverID;
        private String videoID, url;
        private PlayerStyle style;
        /**
         * The Builder has no setter for this, so every built task has cacheEnable true; only the
         * constructor can give false.
         */
        private boolean cacheEnable = true;

        public Builder setCoverID(@IdRes int coverID) {
            this.coverID = coverID;
            return this;
        }

        public Builder setStyle(PlayerStyle style) {
            this.style = style;
            return this;
        }

        public Builder setVideoID(String videoID) {
            this.videoID = videoID;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * No field is validated here.
         */
        public TaskInfo build() {
            return new TaskInfo(videoID, url, coverID, style, cacheEnable);
        }
    }
}
