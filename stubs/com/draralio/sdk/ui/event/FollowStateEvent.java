// Stand-in for the short-video SDK's follow event (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.ui.event;

import com.draralio.sdk.data.entity.Provider;

public class FollowStateEvent {
    public final Provider provider;

    public FollowStateEvent(Provider provider) {
        this.provider = provider;
    }
}
