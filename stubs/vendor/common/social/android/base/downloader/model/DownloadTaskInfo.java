// Stand-in for the ad SDK downloader's DownloadTaskInfo (not served here): the app only names the type.
package vendor.common.social.android.base.downloader.model;

public class DownloadTaskInfo {
}
