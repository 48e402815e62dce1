/*
 * Plain, non-Binder callback contract for download lifecycle events, each given the DownloadInfo
 * it concerns. The error, failure and retry callbacks also receive the DownloadException.
 */
package app.download.aidl;

import vendor.common.social.android.base.downloader.exception.DownloadException;
import vendor.common.social.android.base.downloader.model.DownloadInfo;

/**
 * 摘要: 下载事件监听器接口，定义了下载事件回调。
 */
public interface DownloadEventListener {
    void onStart(DownloadInfo info);

    void onError(DownloadInfo info, DownloadException exception);

    void onPause(DownloadInfo info);

    void onCancel(DownloadInfo info);

    void onFailure(DownloadInfo info, DownloadException exception);

    void onRetry(DownloadInfo info, DownloadException exception);

    void onResume(DownloadInfo info);

    void onSuccess(DownloadInfo info);

    void onProgress(DownloadInfo info);

    void onWait(DownloadInfo info);

    void onPrepare(DownloadInfo info);
}
