/*
 * Binder contract for three notification click callbacks, shown, open and dismiss, each taking an
 * optional DownloadInfo and returning a boolean. Proxy2 maps them to transactions 1, 2 and 3, and
 * the Stub decodes the same codes back to the matching method, so the numbers must stay in step on
 * both sides. asInterface turns a received IBinder into a usable callback. Each DownloadInfo
 * travels as a presence int followed, when present, by its parcelled fields.
 */
package app.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import vendor.common.social.android.base.downloader.model.DownloadInfo;

/**
 * 摘要: 通知点击事件的跨进程回调接口。
 */
public interface NotificationClickCallback extends IInterface {

    boolean onClickShown(DownloadInfo info) throws RemoteException;

    boolean onClickOpen(DownloadInfo info) throws RemoteException;

    boolean onClickDismiss(DownloadInfo info) throws RemoteException;

    abstract class Stub extends Binder implements NotificationClickCallback {
        public Stub() {
            this.attachInterface(this, "yb.com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
        }

        /**
         * Returns null for a null binder. It returns the object itself when the binder lives in
         * this process and implements this interface, and otherwise a Proxy2 that forwards each
         * call over the binder.
         */
        public static NotificationClickCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("yb.com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
            return (iInterface == null || !(iInterface instanceof NotificationClickCallback)) ? new Proxy2(binder) : (NotificationClickCallback) iInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes are tested from 1 upward: 1 runs onClickShown at the bottom, 2 runs
            // onClickOpen and 3 runs onClickDismiss. The interface query returns the descriptor,
            // and any other code goes to Binder.
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code == IBinder.INTERFACE_TRANSACTION) {
                            reply.writeString("yb.com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
                            return true;
                        }
                        return super.onTransact(code, data, reply, flags);
                    }

                    data.enforceInterface("yb.com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
                    DownloadInfo info;
                    // A leading int of 0 means the caller sent null. Any other value means
                    // DownloadInfo's fields follow, and CREATOR builds a new object from them.
                    if (data.readInt() != 0) {
                        info = DownloadInfo.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    boolean result = onClickDismiss(info);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }

                data.enforceInterface("yb.com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
                DownloadInfo info;
                if (data.readInt() != 0) {
                    info = DownloadInfo.CREATOR.createFromParcel(data);
                } else {
                    info = null;
                }
                boolean result = onClickOpen(info);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }

            data.enforceInterface("yb.com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
            DownloadInfo info;
            // The same presence check as in the other two branches, so a null info from Proxy2
            // reaches onClickShown as null.
            if (data.readInt() != 0) {
                info = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
                info = null;
            }
            boolean result = onClickShown(info);
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        public static class Proxy2 implements NotificationClickCallback {
            public IBinder remote;

            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public boolean onClickShown(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("yb.com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
                    // Writes 1 and then the parcelled info, or only 0 for null, which the Stub
                    // reads back through its presence check.
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 1 must match the onClickShown branch in the Stub. This is a blocking
                    // call, and readException rethrows any remote error before the boolean is
                    // read.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    // Nonzero reads as true, matching the Stub's 1 or 0 encoding.
                    return reply.readInt() != 0;
                } finally {
                    // Both Parcels are recycled even when transact throws, so the pooled objects
                    // are returned on every path.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean onClickOpen(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("yb.com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 2 selects onClickOpen on the receiving side.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean onClickDismiss(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("yb.com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 3 selects onClickDismiss on the receiving side.
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
