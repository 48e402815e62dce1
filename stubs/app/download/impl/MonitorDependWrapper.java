// Stand-in for the ad SDK downloader's monitor-depend wrapper (not served here): only the members this app calls.
package app.download.impl;

import app.download.aidl.DownloadAidlMonitorDepend;
import app.download.aidl.DownloadMonitorDepend;

/** Carries a DownloadMonitorDepend across Binder; a null depend answers a null tag and no ids. */
public class MonitorDependWrapper extends DownloadAidlMonitorDepend.Stub {
    public final DownloadMonitorDepend depend;

    public MonitorDependWrapper(DownloadMonitorDepend depend) {
        this.depend = depend;
    }

    @Override
    public void setMonitorTag(String tag) {
        if (depend != null) {
            depend.setMonitorTag(tag);
        }
    }

    @Override
    public String getMonitorTag() {
        return depend != null ? depend.getMonitorTag() : null;
    }

    @Override
    public int[] getMonitorIds() {
        return depend != null ? depend.getMonitorIds() : null;
    }
}
