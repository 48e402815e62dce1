// Stand-in for the short-video SDK's ad source settings (ad SDK not served here): only the members this app calls.
package com.draralio.sdk.ylad.entity;

public class AdBottom {
    private final String psid;
    private final String alli;

    public AdBottom(String psid, String alli) {
        this.psid = psid;
        this.alli = alli;
    }

    public String getPsid() { return psid; }
    public String getAlli() { return alli; }
}
