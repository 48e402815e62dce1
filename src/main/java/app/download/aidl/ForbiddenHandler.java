/*
 * Binder contract for handing a ForbiddenCallback to another process and getting a boolean back.
 * Proxy2 writes the interface token and the callback's binder, then blocks on transaction 1. The
 * Stub checks the token, turns the binder back into a ForbiddenCallback and passes it to
 * setForbiddenCallback. The receiving side can then call back into the callback's own process
 * through the resulting proxy.
 */
package app.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 摘要: 下载禁止处理接口，用于跨进程设置禁止状态回调。
 */
public interface ForbiddenHandler extends IInterface {

    boolean setForbiddenCallback(ForbiddenCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements ForbiddenHandler {
        public static final int NO_FLAGS = 0;

        public Stub() {
            this.attachInterface(this, "yb.com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code == IBinder.INTERFACE_TRANSACTION) {
                    reply.writeString("yb.com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }

            data.enforceInterface("yb.com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
            // readStrongBinder yields the binder Proxy2 wrote, or null when the caller passed no
            // callback, and null becomes a null argument.
            IBinder callbackBinder = data.readStrongBinder();
            ForbiddenCallback callback;
            if (callbackBinder == null) {
                callback = null;
            } else {
                IInterface iInterface = callbackBinder.queryLocalInterface("yb.com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlCallback");
                // A local binder resolves to the real callback object with no Parcel traffic,
                // while a binder from another process is wrapped in ForbiddenCallback's Proxy2.
                callback = (iInterface != null && iInterface instanceof ForbiddenCallback) ? (ForbiddenCallback) iInterface : new ForbiddenCallback.Stub.Proxy2(callbackBinder);
            }
            boolean result = this.setForbiddenCallback(callback);
            reply.writeNoException();
            // The result is encoded as 1 or 0, and Proxy2 treats any nonzero int as true.
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        public static class Proxy2 implements ForbiddenHandler {
            public IBinder remote;

            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean setForbiddenCallback(ForbiddenCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken("yb.com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
                    // 回调通过 asBinder 写入
                    IBinder callbackBinder = callback != null ? callback.asBinder() : null;
                    data.writeStrongBinder(callbackBinder);
                    // Flags 0 blocks until the Stub replies, and readException rethrows a remote
                    // exception before the result is read.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }
}
