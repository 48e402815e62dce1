// Stand-in for the short-video SDK's video change event (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.ui.little.event;

import com.draralio.sdk.data.entity.MediaInfo;

public class VideoChangeEvent {
    public final MediaInfo mediaInfo;

    public VideoChangeEvent(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }
}
