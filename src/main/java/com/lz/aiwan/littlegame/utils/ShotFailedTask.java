/*
 * Answers the screenshot callback with "" on the UI thread after a failed capture.
 */
package com.lz.aiwan.littlegame.utils;

public class ShotFailedTask implements Runnable {
    private final SaveShotTask saveTask;

    public ShotFailedTask(SaveShotTask saveTask) {
        this.saveTask = saveTask;
    }

    @Override
    public void run() {
        saveTask.composeTask.task.shot.onScreenShot("");
    }
}
