// Stand-in for the short-video SDK's player UI contract (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.player.ylplayer.ui;

import android.view.View;
import android.view.ViewGroup;

import com.draralio.sdk.player.ylplayer.PlayerState;
import com.draralio.sdk.player.ylplayer.engine.IYLPlayerEngine;
import com.draralio.sdk.reprotlib.body.player.PlayData;

public interface IYLPlayerUI {
    View createView(ViewGroup container);

    View getView();

    int getRootID();

    IYLPlayerUI playerEngine(IYLPlayerEngine playerEngine);

    IYLPlayerUI itemUI(IYLPlayerUI itemUI);

    void onVolumeChange(int curVolume, int maxVolume);

    void onFull();

    void onExitFull();

    void onSpeedChange(float speed);

    void hide();

    void show();

    void onPlayStateChange(PlayData playData, PlayerState oriState, PlayerState playerState);

    void hideBuffer();

    void showBuffer();

    void resetUI();

    void onProgress(PlayData playData);

    void showOrHideControllerUI();

    void notifySeekBarPaddingChanged(int padding);
}
