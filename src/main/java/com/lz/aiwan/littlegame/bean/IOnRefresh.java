package com.lz.aiwan.littlegame.bean;

/**
 * Told when a game-center list has finished reloading, so the pull-to-refresh indicator can stop.
 */
public interface IOnRefresh {
    void onRefreshFinished();
}
