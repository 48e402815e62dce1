// Stand-in for the short-video SDK's executor kinds (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.common.executor;

public enum Dispatcher {
    BACKGROUND, MAIN
}
