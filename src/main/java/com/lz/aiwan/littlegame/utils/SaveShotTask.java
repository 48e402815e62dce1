/*
 * Runs on the thread pool. It measures and captures the composed view, then saves it under a fixed
 * file name in a fixed folder of the save directory after deleting that folder's other files, so
 * each share replaces the last. When a callback is set, it is answered on the UI thread through
 * ShotResultTask, or through ShotFailedTask if the capture fails.
 */
package com.lz.aiwan.littlegame.utils;

import android.graphics.Bitmap;
import android.view.View;

import java.io.File;

public class SaveShotTask implements Runnable {
    public final ComposeShotTask composeTask;
    private final View view;

    public SaveShotTask(ComposeShotTask composeTask, View view) {
        this.composeTask = composeTask;
        this.view = view;
    }

    @Override
    public void run() {
        Bitmap fullSceneBitmap = H5GameBridge.captureView(view, true);

        if (fullSceneBitmap == null) {
            if (composeTask.task.shot != null) {
                composeTask.task.activity.runOnUiThread(new ShotFailedTask(this));
            }
            return;
        }
        String outPath = H5GameBridge.getSaveDirectory(composeTask.task.activity) + "/ddz_share2wx/";
        File file = new File(outPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        H5GameBridge.clearDirectory(file);
        String savePath = outPath + "game_share.png";

        boolean saveStatus = H5GameBridge.saveBitmap(savePath, fullSceneBitmap);

        if (composeTask.task.shot != null) {
            composeTask.task.activity.runOnUiThread(new ShotResultTask(this, saveStatus, savePath));
        }
    }
}
