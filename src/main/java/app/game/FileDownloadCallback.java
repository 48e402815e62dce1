/*
 * Receives an OkHttp response and streams its body into fileName under savePath, reporting through
 * the listener. OkHttp calls onFailure when the request itself fails. onResponse copies the body
 * in 2048-byte chunks and posts each positive percentage to the activity's UI thread as a
 * ProgressUpdateTask. It calls onDownloadFinished after flushing, or onDownloadFailed on any
 * exception. The listener must be an H5GameActivity.GameDownloadListener, since onResponse casts
 * it to reach its activity.
 */
package app.game;

import com.lz.aiwan.littlegame.activity.H5GameActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FileDownloadCallback implements Callback {
    public final NetClient.EmptyListener listener;
    public final String savePath;
    public final String fileName;

    public FileDownloadCallback(NetClient netClient, NetClient.EmptyListener listener, String savePath, String fileName) {
        this.listener = listener;
        this.savePath = savePath;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        NetClient.EmptyListener emptyListener = this.listener;
        if (emptyListener != null) {
            emptyListener.onDownloadFailed();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        byte[] buffer = new byte[2048];
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            File dir = new File(this.savePath);
            if (!dir.mkdirs()) {
                dir.createNewFile();
            }
            String path = dir.getPath();
            inputStream = response.body().byteStream();
            long contentLength = response.body().contentLength();
            File file = new File(path, this.fileName);
            outputStream = new FileOutputStream(file);
            long total = 0L;
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
                total += (long) read;
                // Percent of contentLength written so far, truncated: 1024 of 4096 bytes gives 25.
                // A value of 0 posts nothing.
                int progress = (int) (total * 1.0F / contentLength * 100.0F);
                H5GameActivity.GameDownloadListener downloadListener = (H5GameActivity.GameDownloadListener) this.listener;
                if (progress > 0) {
                    // OkHttp runs callbacks off the main thread, so the progress update is posted
                    // to the UI thread.
                    downloadListener.activity.runOnUiThread(new ProgressUpdateTask(downloadListener, progress));
                }
            }
            outputStream.flush();
            this.listener.onDownloadFinished();
        } catch (Exception e) {
            this.listener.onDownloadFailed();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // ignored
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
    }
}
