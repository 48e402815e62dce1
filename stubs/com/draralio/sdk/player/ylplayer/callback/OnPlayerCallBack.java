// Stand-in for the short-video SDK's player callback (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.player.ylplayer.callback;

public interface OnPlayerCallBack {
    void onStart(String pager, String videoID, String taskID);

    void onResume(String pager, String videoID, String taskID);

    void onPause(String pager, String videoID, String taskID);

    void onStop(String pager, String videoID, String taskID);

    void onError(String pager, String videoID, String taskID);

    void onComplete(String pager, String videoID, String taskID);

    void onStuckStart(String pager, String videoID, String taskID);

    void onStuckEnd(String pager, String videoID, String taskID);

    void onLoopComplete(String pager, String videoID, String taskID, int loop);
}
