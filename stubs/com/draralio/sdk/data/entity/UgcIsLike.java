// Stand-in for the short-video SDK's like-state entity (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.data.entity;

import com.draralio.sdk.common.net.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class UgcIsLike extends BaseEntity {
    private final Data data = new Data();

    public UgcIsLike(int islike) {
        Item item = new Item();
        item.islike = islike;
        data.video.add(item);
    }

    public Data getData() { return data; }

    public static class Data {
        public List<Item> video = new ArrayList<>();
    }

    public static class Item {
        public int islike;
    }
}
