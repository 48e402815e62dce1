// Stand-in for the short-video SDK's player styles (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.player.ylplayer;

public enum PlayerStyle {
    NORMAL, LITTLE
}
