package com.lz.aiwan.littlegame.bean;

/**
 * Host hook called when a game closes, with the game's saved values for its "outkeys" as JSON.
 */
public interface IGameDataCallback {
    void onGetGameData(String gameId, String gameName, String jsonData);
}
