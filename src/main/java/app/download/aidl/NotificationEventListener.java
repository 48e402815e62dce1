/*
 * Binder contract for notification events with three calls. dispatchEvent sends an event type, an
 * optional DownloadInfo and two strings; handleFlag sends a boolean and gets one back; getLabel
 * returns a string. Proxy2 uses transaction 1 for dispatchEvent, 2 for handleFlag and 3 for
 * getLabel, and the Stub decodes the same numbers, which do not follow the order the methods are
 * declared in. asInterface turns a received IBinder into either the local object or a Proxy2.
 */
package app.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import vendor.common.social.android.base.downloader.model.DownloadInfo;

/**
 * 摘要: 通过 AIDL 跨进程回调通知事件的接口，支持事件分发、标志处理和标签查询。
 */
public interface NotificationEventListener extends IInterface {

    void dispatchEvent(int eventType, DownloadInfo info, String message, String extra) throws RemoteException;

    String getLabel() throws RemoteException;

    boolean handleFlag(boolean flag) throws RemoteException;

    abstract class Stub extends Binder implements NotificationEventListener {
        public Stub() {
            this.attachInterface(this, "yb.com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
        }

        public static NotificationEventListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("yb.com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
            // Uses the local object only when queryLocalInterface finds one that implements this
            // interface; otherwise every call goes through a new Proxy2.
            return (iInterface == null || !(iInterface instanceof NotificationEventListener)) ? new Proxy2(binder) : (NotificationEventListener) iInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is dispatchEvent, 2 is handleFlag and 3 is getLabel. The interface query
            // returns the descriptor, and other codes go to Binder.
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code == IBinder.INTERFACE_TRANSACTION) {
                            reply.writeString("yb.com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
                            return true;
                        }
                        return super.onTransact(code, data, reply, flags);
                    }

                    data.enforceInterface("yb.com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
                    String label = getLabel();
                    reply.writeNoException();
                    // The label may be null, and Parcel strings carry null through to Proxy2's
                    // readString.
                    reply.writeString(label);
                    return true;
                }

                data.enforceInterface("yb.com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
                // The flag arrives as an int, so any nonzero value becomes true.
                boolean flag = handleFlag(data.readInt() != 0);
                reply.writeNoException();
                reply.writeInt(flag ? 1 : 0);
                return true;
            }

            data.enforceInterface("yb.com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
            // Fields are read in exactly the order Proxy2.dispatchEvent writes them: type,
            // presence flag, optional DownloadInfo, message, extra. Skipping the flag or the info
            // fields would shift the two strings.
            int eventType = data.readInt();
            DownloadInfo info = null;
            if (data.readInt() != 0) {
                info = DownloadInfo.CREATOR.createFromParcel(data);
            }
            String message = data.readString();
            String extra = data.readString();
            dispatchEvent(eventType, info, message, extra);
            reply.writeNoException();
            return true;
        }

        public static class Proxy2 implements NotificationEventListener {
            public IBinder remote;

            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public void dispatchEvent(int eventType, DownloadInfo info, String message, String extra) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("yb.com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
                    // The write order must mirror the Stub's reads. For example, type 5 with a
                    // null info writes 5, then 0, then the two strings, and no info fields.
                    data.writeInt(eventType);
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(message);
                    data.writeString(extra);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getLabel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("yb.com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
                    // getLabel uses code 3 and handleFlag uses code 2, matching the Stub's
                    // branches rather than the declaration order.
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean handleFlag(boolean flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("yb.com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
                    data.writeInt(flag ? 1 : 0);
                    // The boolean goes out as 1 or 0, and the reply int is decoded the same way,
                    // with nonzero meaning true.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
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
