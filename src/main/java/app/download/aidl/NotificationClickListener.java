/*
 * Local, non-Binder form of the three notification click callbacks, each returning a boolean.
 */
package app.download.aidl;

import vendor.common.social.android.base.downloader.model.DownloadInfo;

/**
 * 摘要: 通知栏点击事件监听器。
 */
public interface NotificationClickListener {
    boolean onClickShown(DownloadInfo info);

    boolean onClickOpen(DownloadInfo info);

    boolean onClickDismiss(DownloadInfo info);
}
