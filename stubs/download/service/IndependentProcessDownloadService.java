// Stand-in for the ad SDK downloader's download service (not served here): binds the DownloadAidlService contract.
package download.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import download.aidl.DownloadHandler;

public class IndependentProcessDownloadService extends Service {
    private DownloadAidlServiceImpl binder;

    @Override
    public IBinder onBind(Intent intent) {
        if (binder == null) {
            binder = new DownloadAidlServiceImpl(new DownloadHandler(this));
        }
        return binder;
    }
}
