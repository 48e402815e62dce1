// Stand-in for the YL short-video SDK's start-up (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.ui;

import android.app.Application;

/** Collects the SDK's keys and device ids; build() keeps them and starts nothing heavy. */
public final class YLUIInit {
    private static final YLUIInit INSTANCE = new YLUIInit();
    private Application application;
    private String accessKey;
    private String accessToken;
    private boolean logEnable;
    private String aaid;
    private String oaid;
    private String vaid;
    private boolean built;

    private YLUIInit() {
    }

    public static YLUIInit getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return application;
    }

    public YLUIInit setApplication(Application application) {
        this.application = application;
        return this;
    }

    public YLUIInit setAccessKey(String accessKey) {
        this.accessKey = accessKey;
        return this;
    }

    public YLUIInit setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public YLUIInit logEnable(boolean logEnable) {
        this.logEnable = logEnable;
        return this;
    }

    public YLUIInit aaid(String aaid) {
        this.aaid = aaid;
        return this;
    }

    public YLUIInit oaid(String oaid) {
        this.oaid = oaid;
        return this;
    }

    public YLUIInit vaid(String vaid) {
        this.vaid = vaid;
        return this;
    }

    public void build() {
        built = true;
        if (application != null) {
            video.cache.config.CacheConfig.cacheDir = new java.io.File(application.getCacheDir(), "yl_video").getAbsolutePath();
        }
    }
}
