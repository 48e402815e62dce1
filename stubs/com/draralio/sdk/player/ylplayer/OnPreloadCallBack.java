// Stand-in for the short-video SDK's preload callback (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.player.ylplayer;

import com.draralio.sdk.data.entity.Play;

public interface OnPreloadCallBack {
    void onPreloadSuccess(Play play);

    void onPreloadError(String url);
}
