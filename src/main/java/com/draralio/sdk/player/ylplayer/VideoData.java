/*
 * Serializable pairing of a video ID and a play URL, with a mutable retry count starting at 0 and
 * a cache flag starting true.
 */
package com.draralio.sdk.player.ylplayer;

import java.io.Serializable;

/**
 * YL 播放器视频数据：视频 ID 与播放地址
 */
public class VideoData implements Serializable {
    public int retryNum = 0;
    public boolean cacheEnable = true;
    public final String playUrl;
    public final String videoID;

    public VideoData(String videoID, String playUrl) {
        this.playUrl = playUrl;
        this.videoID = videoID;
    }
}
