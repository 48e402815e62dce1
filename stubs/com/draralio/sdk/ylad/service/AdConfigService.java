// Stand-in for the short-video SDK's ad configuration (ad SDK not served here): only the members this app calls.
package com.draralio.sdk.ylad.service;

import com.draralio.sdk.ylad.entity.AdBottom;

/** Configures no player ads (pre, post, pause); the container slots need none. */
public final class AdConfigService {
    public static final AdConfigService service = new AdConfigService();

    public AdBottom getAdConfig(String name) {
        return null;
    }
}
