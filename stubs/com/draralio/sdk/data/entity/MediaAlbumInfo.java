// Stand-in for the short-video SDK's album entity (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.data.entity;

import java.io.Serializable;

public class MediaAlbumInfo implements Serializable {
    private final String album_id;
    private final int order_num;

    public MediaAlbumInfo(String albumId, int orderNum) {
        this.album_id = albumId;
        this.order_num = orderNum;
    }

    public String getAlbum_id() { return album_id; }
    public int getOrder_num() { return order_num; }
}
