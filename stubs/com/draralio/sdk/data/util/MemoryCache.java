// Stand-in for the short-video SDK's in-memory follow cache (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.data.util;

import com.draralio.sdk.data.entity.Provider;

import java.util.HashMap;
import java.util.Map;

public final class MemoryCache {
    private static final MemoryCache INSTANCE = new MemoryCache();
    private final Map<String, Provider> providers = new HashMap<>();

    public static MemoryCache getInstance() {
        return INSTANCE;
    }

    public boolean isFollowd(String id) {
        Provider provider = providers.get(id);
        return provider != null && provider.isFollowd();
    }

    public void put(String id, Provider provider) {
        providers.put(id, provider);
    }
}
