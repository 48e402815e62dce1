// Stand-in for the ad SDK downloader's ProcessAidlCallback (not served here): only the members this app calls.
package app.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** A process-level callback the download service keeps; the app only hands it over. */
public interface ProcessCallback extends IInterface {

    abstract class ProcessCallbackStub extends Binder implements ProcessCallback {
        public ProcessCallbackStub() {
            attachInterface(this, "yb.com.ss.android.socialbase.downloader.depend.ProcessAidlCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class ProcessCallbackProxy implements ProcessCallback {
            private final IBinder remote;

            public ProcessCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
