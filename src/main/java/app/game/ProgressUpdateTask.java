/*
 * Runnable that writes a download percentage into the game activity's loading bar and label,
 * capping it so values above 100 show as 100%; values below 0 pass through unchanged.
 */
package app.game;

import android.widget.TextView;

import com.lz.aiwan.littlegame.activity.H5GameActivity;

public class ProgressUpdateTask implements Runnable {

    public final H5GameActivity.GameDownloadListener listener;
    public final int progress;

    @Override
    public void run() {
        if (progress >= 100) {
            listener.activity.loadingProgress.setProgress(100);
            listener.activity.loadingPercent.setText("100%");
        } else {
            listener.activity.loadingProgress.setProgress(progress);
            TextView textProgress = listener.activity.loadingPercent;
            textProgress.setText(progress + "%");
        }
    }

    public ProgressUpdateTask(H5GameActivity.GameDownloadListener listener, int progress) {
        this.listener = listener;
        this.progress = progress;
    }
}
