/*
 * Base player UI that holds a root view and a list of child UIs, and forwards volume, speed,
 * fullscreen, play-state, progress and reset callbacks to each child in the order the children
 * were added. Children are added with itemUI. Then createView builds the root through OnCreateView
 * and attaches each child's view under it. The engine is held weakly and is passed down only to
 * children that are already registered when playerEngine is called.
 */
package com.draralio.sdk.player.ylplayer.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import com.draralio.sdk.player.ylplayer.PlayerState;
import com.draralio.sdk.player.ylplayer.engine.IYLPlayerEngine;
import com.draralio.sdk.reprotlib.body.player.PlayData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class AbsYLPlayerUI implements IYLPlayerUI {

    /**
     * The reference is weak so this UI does not keep the engine alive, and users must check get()
     * for null as well as the field itself.
     */
    public WeakReference<IYLPlayerEngine> playerEngine;
    /** 子UI控件 作为播放器 公共UI **/
    public ArrayList<IYLPlayerUI> itemUIs;

    public View rootView;

    @CallSuper
    @Override
    public View createView(ViewGroup container) {
        // When children are registered, the root a subclass returns must be a ViewGroup, because
        // it is cast to one below.
        rootView = OnCreateView(container);

        if (itemUIs != null) {
            for (IYLPlayerUI itemUI : itemUIs) {
                // A child that has already built its view is reused. Otherwise it is created with
                // this root as its container.
                View itemRootView = itemUI.getView();
                if (itemRootView == null) {
                    itemRootView = itemUI.createView((ViewGroup) rootView);
                }
                if (itemRootView != null) {
                    ((ViewGroup) rootView).addView(itemRootView);
                }

            }
        }

        return rootView;
    }

    public abstract View OnCreateView(ViewGroup container);

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public IYLPlayerUI playerEngine(IYLPlayerEngine playerEngine) {
        // Only children already added through itemUI receive the engine. A child added later has
        // no engine until this method is called again.
        this.playerEngine = new WeakReference<>(playerEngine);
        if (itemUIs != null) {
            for (IYLPlayerUI itemUI : itemUIs) {
                itemUI.playerEngine(playerEngine);
            }
        }
        return this;
    }

    @Override
    public IYLPlayerUI itemUI(IYLPlayerUI iylPlayerUI) {
        // The list is created lazily, so every loop over it checks for null first. Adding the same
        // child twice makes it receive each callback twice.
        if (itemUIs == null) itemUIs = new ArrayList<>();
        itemUIs.add(iylPlayerUI);
        return this;
    }

    @Override
    public void onVolumeChange(int curVolume, int maxVolume) {
        if (itemUIs != null) {
            for (IYLPlayerUI itemUI : itemUIs) {
                itemUI.onVolumeChange(curVolume, maxVolume);
            }
        }
    }

    @Override
    @CallSuper
    public void onFull() {
        if (itemUIs != null) {
            for (IYLPlayerUI itemUI : itemUIs) {
                itemUI.onFull();
            }
        }
    }

    @Override
    @CallSuper
    public void onExitFull() {
        if (itemUIs != null) {
            for (IYLPlayerUI itemUI : itemUIs) {
                itemUI.onExitFull();
            }
        }
    }

    @Override
    @CallSuper
    public void onSpeedChange(float currentSpeed) {
        if (itemUIs != null) {
            for (IYLPlayerUI itemUI : itemUIs) {
                itemUI.onSpeedChange(currentSpeed);
            }
        }
    }

    @Override
    public void hide() {
        // Only this root's visibility changes, and the children are not notified. Before
        // createView has set the root, nothing happens.
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    @CallSuper
    @Override
    public void onPlayStateChange(PlayData playData, PlayerState playState, PlayerState currentState) {
        if (itemUIs != null) {
            for (IYLPlayerUI itemUI : itemUIs) {
                itemUI.onPlayStateChange(playData, playState, currentState);
            }
        }
    }

    @Override
    public void hideBuffer() {
    }

    @Override
    public void showBuffer() {
    }

    @CallSuper
    @Override
    public void resetUI() {
        if (itemUIs != null) {
            for (IYLPlayerUI itemUI : itemUIs) {
                itemUI.resetUI();
            }
        }
    }

    @CallSuper
    @Override
    public void onProgress(PlayData playData) {
        if (itemUIs != null) {
            for (IYLPlayerUI itemUI : itemUIs) {
                itemUI.onProgress(playData);
            }
        }
    }

    @Override
    public void showOrHideControllerUI(){

    }

    @Override
    public void notifySeekBarPaddingChanged(int mPadding){

    }
}
