package app.game;

import android.widget.TextView;

import com.lz.aiwan.littlegame.activity.H5GameActivity;

/**
 * Pushes a load percentage to the game activity's progress bar and label.
 */
public class ProgressUpdateTask implements Runnable {

    public final H5GameActivity.ProgressListener listener;
    public final int progress;

    @Override
    public void run() {
        // Values of 100 or more are shown as 100; lower values, including negatives, are shown as
        // given.
        if (progress >= 100) {
            H5GameActivity.getLoadingProgress(listener.activity).setProgress(100);
            H5GameActivity.getLoadingPercent(listener.activity).setText("100%");
        } else {
            H5GameActivity.getLoadingProgress(listener.activity).setProgress(progress);
            TextView textProgress = H5GameActivity.getLoadingPercent(listener.activity);
            textProgress.setText(progress + "%");
        }
    }

    public ProgressUpdateTask(H5GameActivity.ProgressListener listener, int progress) {
        this.listener = listener;
        this.progress = progress;
    }
}
