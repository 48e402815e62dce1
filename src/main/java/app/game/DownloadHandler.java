package app.game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lz.aiwan.littlegame.activity.H5GameActivity;

import java.io.File;

/**
 * Handles download messages on the given looper. callback must be an
 * H5GameActivity.DownloadTask.Callback, or the casts below throw.
 */
public final class DownloadHandler extends Handler {
    public final DownloadCallback callback;

    public DownloadHandler(Looper looper, DownloadCallback callback){

        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10000:
                break;
            case 10001: {
                Bundle bundle = msg.getData();
                int progress = bundle.getInt("PERCENT");

                if (callback != null) {
                    H5GameActivity.DownloadTask.Callback downloadCallback = (H5GameActivity.DownloadTask.Callback) callback;
                    // Values of 0 or less are ignored, and 100 or more are clamped, so 130 shows
                    // 100%.
                    if (progress > 0) {
                        if (progress >= 100) {
                            H5GameActivity.getProgressBar(downloadCallback.this$1.this$0).setProgress(100);
                            H5GameActivity.getProgressText(downloadCallback.this$1.this$0).setText("100%");
                            break;
                        }
                        H5GameActivity.getProgressBar(downloadCallback.this$1.this$0).setProgress(progress);
                        H5GameActivity.getProgressText(downloadCallback.this$1.this$0).setText(progress + "%");
                    }
                }
                break;
            }
            case 10003: {
                Bundle bundle = msg.getData();
                if (bundle != null)
                    bundle.getString("ERROR");
                if (callback != null) {
                    // Hands the failure to the activity's download error handler.
                    H5GameActivity.handleDownloadError(((H5GameActivity.DownloadTask.Callback) callback).this$1.this$0);
                }
                break;
            }
            case 10002: {
                if (callback != null) {
                    H5GameActivity.DownloadTask.Callback downloadCallback = (H5GameActivity.DownloadTask.Callback) callback;
                    // 下载完成后删除已存在的文件
                    File file = new File(downloadCallback.this$1.val$dirPath + "/" + downloadCallback.this$1.val$fileName);
                    // Only a regular file is deleted; a directory at that path is left in place.
                    if (file.exists() && file.isFile()) {
                        file.delete();
                    }
                    downloadCallback.this$1.this$0.onDownloadComplete();
                }
                break;
            }
            // Other codes, including 10000, are ignored.
            default:
                break;
        }
    }
}
