/*
 * Turns messages from a worker into updates on the game screen reached through callback.activity.
 * A progress message moves the loading bar, a failure switches to the online game URL, and
 * completion removes a file and then loads the game. Each branch does nothing when callback is
 * null.
 */
package app.game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lz.aiwan.littlegame.activity.H5GameActivity;

import java.io.File;

/**
 * Handles the unzip messages of DownloadTask on the given looper for the game screen of callback:
 * progress to its loading bar, a failure to the online URL, completion to loading the game.
 */
public final class DownloadHandler extends Handler {
    public final H5GameActivity.GameDownloadListener callback;

    /**
     * The looper should be the main one, because handleMessage changes views, which only their UI
     * thread may change.
     */
    public DownloadHandler(Looper looper, H5GameActivity.GameDownloadListener callback){

        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 10000 is accepted and ignored.
            case 10000:
                break;
            case 10001: {
                Bundle bundle = msg.getData();
                // getInt gives 0 for a missing key, and the check below skips 0. Example: 37 shows
                // 37%, 250 is clamped to 100%, and 0 or -5 change nothing.
                int progress = bundle.getInt("PERCENT");

                if (callback != null) {
                    H5GameActivity.GameDownloadListener downloadCallback = callback;
                    if (progress > 0) {
                        if (progress >= 100) {
                            downloadCallback.activity.loadingProgress.setProgress(100);
                            downloadCallback.activity.loadingPercent.setText("100%");
                            break;
                        }
                        downloadCallback.activity.loadingProgress.setProgress(progress);
                        downloadCallback.activity.loadingPercent.setText(progress + "%");
                    }
                }
                break;
            }
            // Failure: the screen falls back to loadGameUrl, whatever the error text says.
            case 10003: {
                Bundle bundle = msg.getData();
                if (bundle != null)
                    bundle.getString("ERROR");
                if (callback != null) {
                    callback.activity.loadGameUrl();
                }
                break;
            }
            case 10002: {
                if (callback != null) {
                    H5GameActivity.GameDownloadListener downloadCallback = callback;
                    // 下载完成后删除已存在的文件
                    File file = new File(downloadCallback.dirPath + "/" + downloadCallback.fileName);
                    // The file is deleted only if it is a regular file, and loadGame runs whether
                    // or not the delete succeeds.
                    if (file.exists() && file.isFile()) {
                        file.delete();
                    }
                    downloadCallback.activity.loadGame();
                }
                break;
            }
            default:
                break;
        }
    }
}
