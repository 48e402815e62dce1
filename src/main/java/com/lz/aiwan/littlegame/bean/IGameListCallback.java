package com.lz.aiwan.littlegame.bean;

import java.util.List;

/**
 * Result of a game list request: status (200 on success, -100 network failure, -101 bad
 * arguments, else the server's), the games (null on failure) and the server's message.
 */
public interface IGameListCallback {
    void onGameListCallBack(int status, List<GameModel> list, String msg);
}
