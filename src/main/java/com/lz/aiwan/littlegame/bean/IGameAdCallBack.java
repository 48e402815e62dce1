package com.lz.aiwan.littlegame.bean;

/**
 * Host hook for in-game ads: the slot code, the ad type (LzLittleGame.TYPE_REWARD_VIDEO or
 * TYPE_FULLSCREEN_VIDEO) and the action (LzLittleGame.ACTION_SHOW ... ACTION_CLOSE).
 */
public interface IGameAdCallBack {
    void onGameAdStatusChanged(String adCode, int adType, int action);
}
