package com.lz.aiwan.littlegame.bean;

import android.content.Context;

/**
 * Host hooks for a played game: the game was opened, and how many seconds it was played.
 */
public interface IGamePlayCallback {
    void gameClickCallback(String gameId, String gameName);

    void gamePlayTimeCallback(Context context, String gameId, String gameName, int playTime);
}
