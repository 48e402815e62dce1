// Stand-in for the short-video SDK's play-URL entity (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.data.entity;

import java.io.Serializable;

public class Play implements Serializable {
    private final String uri;
    private String realUri;
    private String host;
    private String cdnIp;
    private String logid;
    public long lastTime;

    public Play(String uri) {
        this.uri = uri;
    }

    public String getUri() { return uri; }
    public String getRealUri() { return realUri; }
    public void setRealUri(String realUri) { this.realUri = realUri; }
    public String getHost() { return host; }
    public void setHost(String host) { this.host = host; }
    public String getCdnIp() { return cdnIp; }
    public void setCdnIp(String cdnIp) { this.cdnIp = cdnIp; }
    public String getLogid() { return logid; }
    public void setLogid(String logid) { this.logid = logid; }
}
