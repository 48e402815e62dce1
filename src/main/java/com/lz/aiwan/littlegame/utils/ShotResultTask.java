/*
 * Runnable that reports a screenshot save result to the shot reached through the save task's
 * compose task chain.
 */
package com.lz.aiwan.littlegame.utils;

public class ShotResultTask implements Runnable {
    private final SaveShotTask saveTask;
    private final boolean saved;
    private final String filePath;

    public ShotResultTask(SaveShotTask saveTask, boolean saved, String filePath) {
        this.saveTask = saveTask;
        this.saved = saved;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        if (saved) {
            saveTask.composeTask.task.shot.onScreenShot("file://" + filePath);
        } else {
            saveTask.composeTask.task.shot.onScreenShot("");
        }
    }
}
