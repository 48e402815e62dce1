// Stand-in for the ad SDK downloader's per-task settings binder (not served here): only the members this app calls.
package app.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Per-task settings handed out by the download service; the app only passes the binder on. */
public interface TaskSettings extends IInterface {

    abstract class TaskSettingsStub extends Binder implements TaskSettings {
        private static final String DESCRIPTOR = "app.download.aidl.TaskSettings";

        public TaskSettingsStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static TaskSettings asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof TaskSettings ? (TaskSettings) local : new TaskSettingsProxy(binder);
        }

        public static class TaskSettingsProxy implements TaskSettings {
            private final IBinder remote;

            public TaskSettingsProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
