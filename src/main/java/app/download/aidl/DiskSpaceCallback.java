/*
 * Binder contract for a single argumentless callback, onDiskSpaceReady, sent across processes. The
 * Stub runs on the receiving side and turns incoming transaction 1 into a call to
 * onDiskSpaceReady. Proxy2 wraps a remote IBinder and sends that same transaction, so both ends
 * must agree on the code and the descriptor string.
 */
package app.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 摘要: 磁盘空间检查的跨进程回调接口。
 */
public interface DiskSpaceCallback extends IInterface {

    void onDiskSpaceReady() throws RemoteException;

    abstract class Stub extends Binder implements DiskSpaceCallback {
        public Stub() {
            this.attachInterface(this, "yb.com.ss.android.socialbase.downloader.depend.IDownloadDiskSpaceAidlCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only code 1 carries onDiskSpaceReady. The interface query answers with the
            // descriptor, and every other code falls back to Binder's default handling.
            if (code != 1) {
                if (code == IBinder.INTERFACE_TRANSACTION) {
                    reply.writeString("yb.com.ss.android.socialbase.downloader.depend.IDownloadDiskSpaceAidlCallback");
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }

            // Throws SecurityException if the interface token written by Proxy2 does not match,
            // before any method runs.
            data.enforceInterface("yb.com.ss.android.socialbase.downloader.depend.IDownloadDiskSpaceAidlCallback");
            this.onDiskSpaceReady();
            reply.writeNoException();
            return true;
        }

        public static class Proxy2 implements DiskSpaceCallback {
            public IBinder remote;

            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public void onDiskSpaceReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("yb.com.ss.android.socialbase.downloader.depend.IDownloadDiskSpaceAidlCallback");
                    // Flags 0 makes this a blocking two-way call. readException then rethrows any
                    // exception the Stub side reported in place of writeNoException.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
