/*
 * Callback pair: one handles a task event and may throw DownloadException, the other answers
 * whether to retry.
 */
package app.download.aidl;

import vendor.common.social.android.base.downloader.exception.DownloadException;
import vendor.common.social.android.base.downloader.model.DownloadInfo;

/**
 * 摘要: 任务事件回调接口。
 */
public interface TaskEventCallback {
    void onTaskEvent(DownloadInfo info) throws DownloadException;

    boolean shouldRetry(DownloadInfo info);
}
