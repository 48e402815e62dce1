// Stand-in for the short-video SDK's ad request record (ad SDK not served here): only the members this app calls.
package com.draralio.sdk.ylad.entity;

public class YLAdEntity {
    private String alli = "";

    public YLAdEntity() {
    }

    public YLAdEntity(String alli) {
        this.alli = alli;
    }

    public String getAlli() { return alli; }
}
