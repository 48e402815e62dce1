package app.download.aidl;

import vendor.common.social.android.base.downloader.model.DownloadInfo;

/**
 * 摘要: 扩展下载监听器接口，继承 DownloadEventListener 并添加 onExtended 扩展回调。
 */
public interface ExtendedDownloadListener extends DownloadEventListener {
    /**
     * Adds one callback on top of the DownloadEventListener events.
     */
    void onExtended(DownloadInfo info);
}
