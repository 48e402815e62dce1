/*
 * Binder contract for a callback with two calls: transaction 1 delivers a list of strings and
 * returns nothing, and transaction 2 asks for a boolean. The Stub decodes each transaction and
 * dispatches it to onForbiddenList or isForbidden, and Proxy2 sends the same codes through a
 * remote binder. Each Proxy2 call obtains a data Parcel and a reply Parcel and recycles both in
 * finally, even when transact or readException throws.
 */
package app.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * 摘要: 禁止下载状态的跨进程回调接口，传递禁止列表和当前禁止状态。
 */
public interface ForbiddenCallback extends IInterface {

    void onForbiddenList(List<String> list) throws RemoteException;

    boolean isForbidden() throws RemoteException;

    abstract class Stub extends Binder implements ForbiddenCallback {
        public Stub() {
            this.attachInterface(this, "yb.com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Dispatch: code 1 is the list call at the bottom and code 2 the boolean query. The
            // interface query returns the descriptor, and anything else goes to Binder.
            if (code != 1) {
                if (code != 2) {
                    if (code == IBinder.INTERFACE_TRANSACTION) {
                        reply.writeString("yb.com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlCallback");
                        return true;
                    }
                    return super.onTransact(code, data, reply, flags);
                }

                data.enforceInterface("yb.com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlCallback");
                boolean result = this.isForbidden();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }

            data.enforceInterface("yb.com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlCallback");
            // createStringArrayList reads what writeStringList wrote in Proxy2, and a null list
            // written there comes back as null here.
            ArrayList<String> list = data.createStringArrayList();
            this.onForbiddenList(list);
            reply.writeNoException();
            return true;
        }

        public static class Proxy2 implements ForbiddenCallback {
            public IBinder remote;

            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public void onForbiddenList(List<String> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("yb.com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlCallback");
                    data.writeStringList(list);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isForbidden() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("yb.com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlCallback");
                    // Code 2 must match the isForbidden branch in onTransact. No arguments follow
                    // the token, and the reply holds only the result.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    // The answer travels as an int, and any nonzero value reads back as true.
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
