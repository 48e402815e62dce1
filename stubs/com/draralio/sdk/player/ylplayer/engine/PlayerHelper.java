// Stand-in for the short-video SDK's lent-engine snapshot (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.player.ylplayer.engine;

import android.view.View;
import android.view.ViewGroup;

import com.draralio.sdk.player.ylplayer.callback.OnPlayerCallBack;
import com.draralio.sdk.player.ylplayer.ui.IYLPlayerUI;

public class PlayerHelper {
    public YLCloudPlayerEngine engine;
    public ViewGroup container;
    public int containerId;
    public View anchor;
    public int anchorId;
    public int helperKey;
    public OnPlayerCallBack playerCallBack;
    public IYLPlayerUI controller;

    public void reset(int helperKey) {
        engine = null;
        container = null;
        containerId = 0;
        anchor = null;
        anchorId = 0;
        playerCallBack = null;
        controller = null;
        this.helperKey = helperKey;
    }
}
