package com.lz.aiwan.littlegame.bean;

/** Hears the end of a game screenshot: the saved picture's "file://" path, or "" on failure. */
public interface IOnScreenShot {
    void onScreenShot(String path);
}
