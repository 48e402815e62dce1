/*
 * Exposes a monitor tag and a monitor id array across a Binder boundary. Proxy2 sends each call as
 * a blocking transaction with codes 1 to 3, and Stub.onTransact on the receiving side treats
 * itself as a MonitorDependWrapper. Setting the tag goes to the wrapper's own setMonitorTag, while
 * reading the tag or the ids asks the wrapper's depend field, which may be null.
 */
package app.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.download.impl.MonitorDependWrapper;

public interface DownloadAidlMonitorDepend extends IInterface {
   void setMonitorTag(String tag) throws RemoteException;

   String getMonitorTag() throws RemoteException;

   int[] getMonitorIds() throws RemoteException;

   abstract class Stub extends Binder implements DownloadAidlMonitorDepend {
      private static final String DESCRIPTOR = "yb.com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend";
      /**
       * Passed as the transact flags; 0 means a two-way call that waits for the reply.
       */
      public static final int DEFAULT_CODE = 0;
      /**
       * Codes sent by Proxy2; onTransact switches on the same values, written there as the
       * literals 1, 2 and 3.
       */
      static final int GET_MONITOR_TAG = 2;
      static final int SET_MONITOR_TAG = 1;
      static final int TRY_GET_MONITOR_ID = 3;

      public Stub() {
         attachInterface(this, DESCRIPTOR);
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch (code) {
            // The tag is read as a nullable string and handed to the wrapper's own setMonitorTag
            // rather than to depend directly.
            case 1:
               data.enforceInterface(DESCRIPTOR);
               String tag = data.readString();
               ((MonitorDependWrapper) this).setMonitorTag(tag);
               reply.writeNoException();
               return true;
            case 2:
               data.enforceInterface(DESCRIPTOR);
               DownloadMonitorDepend tagDepend = ((MonitorDependWrapper) this).depend;
               // With no depend set, the reply carries a null string, which Proxy2.getMonitorTag
               // returns as null.
               String monitorTag = tagDepend != null ? tagDepend.getMonitorTag() : null;
               reply.writeNoException();
               reply.writeString(monitorTag);
               return true;
            case 3:
               data.enforceInterface(DESCRIPTOR);
               DownloadMonitorDepend depend = ((MonitorDependWrapper) this).depend;
               // instanceof is also false for null, so a missing depend writes a null array;
               // Parcel encodes that as length -1, and createIntArray in Proxy2 turns it back into
               // null.
               int[] id = depend instanceof DownloadMonitorDepend ? depend.getMonitorIds() : null;
               reply.writeNoException();
               reply.writeIntArray(id);
               return true;
            // Answers with the descriptor alone, without reading a token or writing an exception
            // header.
            case 1598968902:
               reply.writeString(DESCRIPTOR);
               return true;
         }
         // Other codes fall back to Binder's default handling.
         return super.onTransact(code, data, reply, flags);
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      public static class Proxy2 implements DownloadAidlMonitorDepend {
         public IBinder remote;

         public Proxy2(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public void setMonitorTag(String tag) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(tag);
               remote.transact(SET_MONITOR_TAG, data, reply, DEFAULT_CODE);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public String getMonitorTag() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               remote.transact(GET_MONITOR_TAG, data, reply, DEFAULT_CODE);
               reply.readException();
               return reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public int[] getMonitorIds() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               remote.transact(TRY_GET_MONITOR_ID, data, reply, DEFAULT_CODE);
               reply.readException();
               // A null array sent by the receiving side comes back as null here, not as an empty
               // array.
               return reply.createIntArray();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public IBinder asBinder() {
            return remote;
         }
      }
   }
}
