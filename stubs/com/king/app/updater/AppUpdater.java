// Stand-in for AppUpdater (com.king.app.updater, not served here): only the members this app calls.
package com.king.app.updater;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.king.app.updater.callback.UpdateCallback;
import com.king.app.updater.http.HttpManager;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Downloads the APK named by its UpdateConfig on a background thread and reports start, progress,
 * finish or error to its UpdateCallback on the main thread. A second start for a URL that is still
 * downloading only reports onDownloading(true).
 */
public class AppUpdater {
    /**
     * Unlike the AppUpdater library, which runs the download in its own service and can show a
     * progress notification, this stub downloads on a plain thread and never reads UpdateConfig's
     * showNotification setting, so no notification appears.
     */
    private static final Set<String> downloading = new HashSet<>();

    private final Context mContext;
    private final UpdateConfig mConfig;
    private HttpManager mHttpManager;
    private UpdateCallback mCallback;

    public AppUpdater(Context context, UpdateConfig config) {
        this.mContext = context;
        this.mConfig = config;
    }

    public AppUpdater setHttpManager(HttpManager httpManager) {
        this.mHttpManager = httpManager;
        return this;
    }

    public AppUpdater setUpdateCallback(UpdateCallback callback) {
        this.mCallback = callback;
        return this;
    }

    public void start() {
        if (mConfig == null || TextUtils.isEmpty(mConfig.getUrl())) {
            throw new NullPointerException("Url = null");
        }
        final String url = mConfig.getUrl();
        final Handler main = new Handler(Looper.getMainLooper());
        synchronized (downloading) {
            if (!downloading.add(url)) {
                if (mCallback != null) {
                    main.post(() -> mCallback.onDownloading(true));
                }
                return;
            }
        }
        final HttpManager httpManager = mHttpManager != null ? mHttpManager : HttpManager.getInstance();
        final File dir = downloadDir();
        final String name = TextUtils.isEmpty(mConfig.getApkName()) ? mContext.getPackageName() + ".apk" : mConfig.getApkName();
        final UpdateCallback callback = mCallback;
        if (callback != null) {
            callback.onDownloading(false);
            callback.onStart(url);
        }
        new Thread(() -> {
            File file = new File(dir, name);
            final int[] lastPercent = {-1};
            try {
                dir.mkdirs();
                httpManager.download(url, file, (progress, total) -> {
                    int percent = total > 0 ? (int) (progress * 100 / total) : -1;
                    boolean isChange = percent != lastPercent[0];
                    lastPercent[0] = percent;
                    if (callback != null && isChange) {
                        main.post(() -> callback.onProgress(progress, total, true));
                    }
                });
                synchronized (downloading) {
                    downloading.remove(url);
                }
                if (callback != null) {
                    main.post(() -> callback.onFinish(file));
                }
            } catch (Exception e) {
                synchronized (downloading) {
                    downloading.remove(url);
                }
                if (callback != null) {
                    main.post(() -> callback.onError(e));
                }
            }
        }, "AppUpdater").start();
    }

    private File downloadDir() {
        if (!TextUtils.isEmpty(mConfig.getPath())) {
            return new File(mConfig.getPath());
        }
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir != null ? dir : new File(mContext.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
    }
}
