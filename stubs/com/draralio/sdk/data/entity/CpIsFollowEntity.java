// Stand-in for the short-video SDK's follow-state entity (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.data.entity;

import com.draralio.sdk.common.net.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class CpIsFollowEntity extends BaseEntity {
    private final Data data = new Data();

    public CpIsFollowEntity(int islike) {
        Item item = new Item();
        item.islike = islike;
        data.cp.add(item);
    }

    public Data getData() { return data; }

    public static class Data {
        public List<Item> cp = new ArrayList<>();
    }

    public static class Item {
        public int islike;
    }
}
