// Stand-in for the short-video SDK's event bus (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.common.event;

import java.util.ArrayList;
import java.util.List;

/** Keeps the posted events; no page of the stand-in subscribes to them. */
public final class YLEventEngine {
    private static final YLEventEngine DEFAULT = new YLEventEngine();
    public final List<Object> posted = new ArrayList<>();

    public static YLEventEngine getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        posted.add(event);
    }
}
