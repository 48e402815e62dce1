// Stand-in for the short-video SDK's playback snapshot (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.reprotlib.body.player;

public class PlayData {
    public long duration;
    public long pos;
    public String title;
}
