/*
 * Listener with two callbacks, each receiving a DownloadTaskInfo and an int state.
 */
package app.download.aidl;

import vendor.common.social.android.base.downloader.model.DownloadTaskInfo;

/**
 * 摘要: 任务状态监听器接口。
 */
public interface TaskStateListener {
    void onStateChanged(DownloadTaskInfo info, int state);

    void onStateUpdated(DownloadTaskInfo info, int state);
}
