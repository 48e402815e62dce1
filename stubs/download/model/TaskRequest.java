// Stand-in for the ad SDK downloader's DownloadAidlTask (not served here): a task handed to the download service,
// with the members the service stand-in calls.
package download.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.download.aidl.DownloadAidlListener;
import vendor.common.social.android.base.downloader.model.DownloadInfo;

/** What to download and who hears about it. */
public interface TaskRequest extends IInterface {
    DownloadInfo getDownloadInfo() throws RemoteException;

    DownloadAidlListener getListener() throws RemoteException;

    abstract class TaskRequestStub extends Binder implements TaskRequest {
        static final String DESCRIPTOR = "yb.com.ss.android.socialbase.downloader.model.DownloadAidlTask";

        public TaskRequestStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case 1: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo info = getDownloadInfo();
                    reply.writeNoException();
                    if (info != null) {
                        reply.writeInt(1);
                        info.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadAidlListener listener = getListener();
                    reply.writeNoException();
                    reply.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class TaskRequestProxy implements TaskRequest {
            private final IBinder remote;

            public TaskRequestProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public DownloadInfo getDownloadInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadAidlListener getListener() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return DownloadAidlListener.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
