// Stand-in for the ad SDK downloader's monitor depend (not served here): only the members this app calls.
package app.download.aidl;

/** The monitor side a MonitorDependWrapper carries across Binder. */
public interface DownloadMonitorDepend {
    void setMonitorTag(String tag);

    String getMonitorTag();

    int[] getMonitorIds();
}
