// Stand-in for AppUpdater (com.king.app.updater, not served here): only the members this app calls.
package com.king.app.updater.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file with OkHttp on the calling thread, reporting bytes read.
 */
public class HttpManager {
    private static volatile HttpManager instance;
    private final OkHttpClient client = new OkHttpClient();

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /** Receives the bytes read so far and the total (-1 when the server does not say). */
    public interface ProgressListener {
        void onProgress(long progress, long total);
    }

    /** Writes the body of url to file; a non-2xx answer is an IOException. */
    public void download(String url, File file, ProgressListener listener) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            long total = body.contentLength();
            long progress = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    progress += read;
                    listener.onProgress(progress, total);
                }
            }
        }
    }
}
