/*
 * Binder contract through which one process asks another for a disk space check, passing two longs
 * and an optional DiskSpaceCallback and getting a boolean back. Proxy2 writes the token, both
 * longs in order and the callback's binder, then blocks on transaction 1. The Stub reads them back
 * in the same order, rebuilds the callback, calls checkDiskSpace and returns the result as an int.
 * The read order in onTransact must mirror the write order in Proxy2.checkDiskSpace, or the values
 * shift.
 */
package app.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 摘要: 磁盘空间检查处理器接口，用于跨进程检查磁盘空间。
 */
public interface DiskSpaceHandler extends IInterface {

    boolean checkDiskSpace(long requiredBytes, long freeBytes, DiskSpaceCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements DiskSpaceHandler {
        public static final int NO_FLAGS = 0;

        public Stub() {
            this.attachInterface(this, "yb.com.ss.android.socialbase.downloader.depend.IDownloadDiskSpaceAidlHandler");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code == IBinder.INTERFACE_TRANSACTION) {
                    reply.writeString("yb.com.ss.android.socialbase.downloader.depend.IDownloadDiskSpaceAidlHandler");
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }

            data.enforceInterface("yb.com.ss.android.socialbase.downloader.depend.IDownloadDiskSpaceAidlHandler");
            // The first long fills the first parameter and the second long fills the second,
            // matching Proxy2's write order whatever the parameter names say.
            long value1 = data.readLong();
            long value2 = data.readLong();
            // A null binder yields a null callback. Otherwise an object living in this process is
            // used directly through queryLocalInterface, and a binder from another process is
            // wrapped in DiskSpaceCallback's Proxy2 so calls travel back to its owner.
            IBinder callbackBinder = data.readStrongBinder();
            DiskSpaceCallback callback;
            if (callbackBinder == null) {
                callback = null;
            } else {
                IInterface iInterface = callbackBinder.queryLocalInterface("yb.com.ss.android.socialbase.downloader.depend.IDownloadDiskSpaceAidlCallback");
                callback = (iInterface != null && iInterface instanceof DiskSpaceCallback) ? (DiskSpaceCallback) iInterface : new DiskSpaceCallback.Stub.Proxy2(callbackBinder);
            }
            boolean result = this.checkDiskSpace(value1, value2, callback);
            reply.writeNoException();
            // The boolean travels as an int, 1 for true and 0 for false.
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        public static class Proxy2 implements DiskSpaceHandler {
            public IBinder remote;

            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public boolean checkDiskSpace(long value1, long value2, DiskSpaceCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken("yb.com.ss.android.socialbase.downloader.depend.IDownloadDiskSpaceAidlHandler");
                    data.writeLong(value1);
                    data.writeLong(value2);
                    // 回调按其 Binder 写入
                    IBinder callbackBinder = callback != null ? callback.asBinder() : null;
                    data.writeStrongBinder(callbackBinder);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    // Any nonzero int reads as true, matching the Stub's 1 or 0 encoding;
                    // readException has already rethrown a remote failure before this read.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
