// Stand-in for AppUpdater (com.king.app.updater, not served here): only the members this app calls.
package com.king.app.updater.callback;

import java.io.File;

/**
 * Download events, all on the main thread.
 */
public interface UpdateCallback {
    /** isDownloading: the same URL is already being downloaded, so this start did nothing. */
    void onDownloading(boolean isDownloading);

    void onStart(String url);

    /** isChange: the whole percentage changed since the last call. */
    void onProgress(long progress, long total, boolean isChange);

    void onFinish(File file);

    void onError(Exception e);

    void onCancel();
}
