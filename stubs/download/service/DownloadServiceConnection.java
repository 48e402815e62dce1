// Stand-in for the ad SDK downloader's client side (not served here): the ad SDK binds the download service with it.
package download.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import download.aidl.DownloadAidlService;

/** Keeps the bound DownloadAidlService (a Proxy when the service runs in its own process). */
public class DownloadServiceConnection implements ServiceConnection {
    public static final DownloadServiceConnection INSTANCE = new DownloadServiceConnection();
    public static volatile DownloadAidlService service;

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = DownloadAidlService.Stub.asInterface(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
