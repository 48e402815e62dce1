/*
 * Deprecated callback passing a DownloadInfo, a DownloadException and an int named percent
 * together.
 */
package app.download.aidl;

import vendor.common.social.android.base.downloader.exception.DownloadException;
import vendor.common.social.android.base.downloader.model.DownloadInfo;

/**
 * 摘要: 进度更新监听器接口（已废弃）。
 */
@Deprecated
public interface ProgressListener {
    void onProgressUpdate(DownloadInfo info, DownloadException exception, int percent);
}
