// Stand-in for the short-video SDK's play-URL list entity (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.data.entity;

import com.draralio.sdk.common.net.BaseEntity;

import java.util.List;

public class PlayUrlList extends BaseEntity {
    private final List<Play> bitrates;
    private final String logid;

    public PlayUrlList(List<Play> bitrates, String logid) {
        this.bitrates = bitrates;
        this.logid = logid;
    }

    public List<Play> getBitrates() { return bitrates; }
    public String getLogid() { return logid; }
}
