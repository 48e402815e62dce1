// Stand-in for the short-video SDK's player states (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.player.ylplayer;

public enum PlayerState {
    IDLE, PREPARING, PLAYING, PAUSE, STOP, RESET, COMPLETE, ERROR, RELEASE
}
