package com.lz.aiwan.littlegame.bean;

/**
 * Result of addGameView: the game list page was placed in the host's layout, or why not.
 */
public interface IAddGameListCallBack {
    void onSuccess();

    void onFailure(int code, String msg);
}
