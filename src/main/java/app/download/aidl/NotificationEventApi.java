/*
 * Local, non-Binder form of the notification event calls: event dispatch, label query and flag
 * handling.
 */
package app.download.aidl;

import vendor.common.social.android.base.downloader.model.DownloadInfo;

/**
 * 摘要: 通知事件处理的 API 接口，支持事件分发、标签查询和标志处理。
 */
public interface NotificationEventApi {
    void dispatchEvent(int eventType, DownloadInfo info, String message, String extra);

    String getLabel();

    boolean handleFlag(boolean flag);
}
