// Stand-in for the short-video SDK's author entity (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.data.entity;

import java.io.Serializable;

public class Provider implements Serializable {
    private final String id;
    private final String name;
    private boolean followd;

    public Provider(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public boolean isFollowd() { return followd; }
    public void setFollowd(boolean followd) { this.followd = followd; }
}
