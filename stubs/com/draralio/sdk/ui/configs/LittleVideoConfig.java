// Stand-in for the short-video SDK's feed settings (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.ui.configs;

import com.draralio.sdk.player.ylplayer.callback.OnPlayerCallBack;

public final class LittleVideoConfig {
    private static final LittleVideoConfig INSTANCE = new LittleVideoConfig();
    private OnPlayerCallBack playerCallBack;

    public static LittleVideoConfig getInstance() {
        return INSTANCE;
    }

    public void registerPlayerCallBack(OnPlayerCallBack callBack) {
        playerCallBack = callBack;
    }

    public void unRegisterPlayerCallback() {
        playerCallBack = null;
    }

    public OnPlayerCallBack getPlayerCallBack() {
        return playerCallBack;
    }
}
