// Stand-in for the short-video SDK's video page entity (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.data.entity;

import com.draralio.sdk.common.net.BaseEntity;

import java.util.List;

public class MediaList extends BaseEntity {
    private final List<MediaInfo> data;

    public MediaList(List<MediaInfo> data) {
        this.data = data;
    }

    public List<MediaInfo> getData() {
        return data;
    }
}
