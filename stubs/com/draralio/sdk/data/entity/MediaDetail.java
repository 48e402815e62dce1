// Stand-in for the short-video SDK's video detail entity (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.data.entity;

import com.draralio.sdk.common.net.BaseEntity;

public class MediaDetail extends BaseEntity {
    private final MediaInfo info;

    public MediaDetail(MediaInfo info) {
        this.info = info;
    }

    public Provider getProvider() { return info.getProvider(); }
    public String getTitle() { return info.getTitle(); }
    public String getImage() { return info.getImage(); }
    public String getCreate_time() { return "2021-01-01 00:00:00"; }
    public String getShare_url() { return "https://video.example/v/" + info.getVideo_id(); }
}
