// Stand-in for AppUpdater (com.king.app.updater, not served here): only the members this app calls.
package com.king.app.updater;

/**
 * What to download: the URL, the file name, the folder (null: the app's download folder) and
 * whether a notification shows the progress.
 */
public class UpdateConfig {
    private String url;
    private String apkName;
    private String path;
    private boolean showNotification = true;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }
}
