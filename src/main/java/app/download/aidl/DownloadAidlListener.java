/*
 * Carries listener callbacks about a DownloadInfo, and in three of them a DownloadException,
 * across a Binder boundary. A caller holding an IBinder gets an object from Stub.asInterface. That
 * object is the local Stub itself when the binder lives in this process, or else a Proxy2 that
 * writes each call into a Parcel and sends it under its own transaction code. On the receiving
 * side, Stub.onTransact reads the same layout back and treats itself as a ListenerWrapper. It
 * either calls the wrapped listener at once or posts a Runnable to BinderUtils.handler. The Proxy2
 * writers and the onTransact readers must keep the same codes and the same field order.
 */
package app.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import vendor.common.social.android.base.downloader.exception.DownloadException;
import app.download.impl.BinderUtils;
import app.download.impl.BinderUtils.ListenerWrapper;
import vendor.common.social.android.base.downloader.model.DownloadInfo;

/**
 * Every method may throw RemoteException because an implementation can be a Proxy2 whose call
 * crosses a process; a caller that gets a local Stub from asInterface runs the method directly.
 */
public interface DownloadAidlListener extends IInterface {
   /**
    * Transaction codes used by Proxy2 and onTransact are 1 getListenerHashCode, 2 onStart, 3
    * onProgress, 4 onComplete, 5 onPause, 6 onFailed, 7 onErrorResume, 8 onCancel, 9 onRetry, 10
    * onResume, 11 onErrorOccurred, 12 onWarning and 13 onRemove; they do not follow the order in
    * which the methods are declared here.
    */
   void onStart(DownloadInfo downloadInfo) throws RemoteException;

   void onProgress(DownloadInfo downloadInfo) throws RemoteException;

   void onComplete(DownloadInfo downloadInfo) throws RemoteException;

   void onFailed(DownloadInfo downloadInfo) throws RemoteException;

   void onPause(DownloadInfo downloadInfo) throws RemoteException;

   void onCancel(DownloadInfo downloadInfo) throws RemoteException;

   void onRetry(DownloadInfo downloadInfo) throws RemoteException;

   /**
    * The three methods taking a DownloadException (onWarning, onErrorOccurred, onErrorResume) send
    * a second 0/1 marker after the DownloadInfo. When the exception is not null, the marker is
    * followed by its errorCode and then its errorMessage.
    */
   void onWarning(DownloadInfo downloadInfo, DownloadException downloadException) throws RemoteException;

   void onRemove(DownloadInfo downloadInfo) throws RemoteException;

   void onErrorOccurred(DownloadInfo downloadInfo, DownloadException downloadException) throws RemoteException;

   void onErrorResume(DownloadInfo downloadInfo, DownloadException downloadException) throws RemoteException;

   void onResume(DownloadInfo info) throws RemoteException;

   /**
    * The receiving side answers with the hash code of the listener held inside its
    * ListenerWrapper, not the hash of the wrapper or of the binder.
    */
   int getListenerHashCode() throws RemoteException;

   /**
    * Receiving side of the interface: a Binder that unpacks incoming transactions. onTransact
    * works only when the concrete object is a ListenerWrapper, since every numbered case from 1 to
    * 13 casts this to that type.
    */
   abstract class Stub extends Binder implements DownloadAidlListener {
      /**
       * Interface token: Proxy2 writes it first in each request and enforceInterface checks it
       * before any field is read, so both sides must use the identical string; onTransact also
       * replies with it for the one code that asks for the descriptor.
       */
      private static final String DESCRIPTOR = "yb.com.ss.android.socialbase.downloader.depend.IDownloadAidlListener";

      public Stub() {
         // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
         // returns it for callers in the same process.
         this.attachInterface(this, DESCRIPTOR);
      }

      /**
       * A null binder gives null. A binder that resolves locally to a DownloadAidlListener is
       * returned as is, so calls skip parceling; any other binder is wrapped in a new Proxy2 that
       * forwards each call through transact.
       */
      public static DownloadAidlListener asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            return (iInterface != null && iInterface instanceof DownloadAidlListener) ? (DownloadAidlListener) iInterface : new Proxy2(binder);
         }
      }

      @Override
      public IBinder asBinder() {
         // A Stub is its own binder, so handing it across gives the remote side a handle back to
         // this object.
         return this;
      }

      /**
       * Dispatches one incoming call: it checks the token, reads the nullable arguments in the
       * order Proxy2 wrote them, delivers them, then writes an empty no-exception reply so that
       * Proxy2's readException returns normally. It returns true for every code it handles and
       * defers the rest to Binder.
       */
      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // This code carries no token or arguments; it is answered with DESCRIPTOR alone in the
         // else branch.
         if (code != 1598968902) {
            // Shared by the cases that read into it. It stays null when the sender wrote a 0
            // marker, which is how a null DownloadInfo passed to a Proxy2 method arrives here.
            DownloadInfo downloadInfo = null;
            switch (code) {
               case 1: {
                  data.enforceInterface(DESCRIPTOR);
                  // Hashes the wrapped listener, so the int equals listener.hashCode() in this
                  // process; Proxy2.getListenerHashCode reads this value back.
                  int listenerHashCode = ((ListenerWrapper) this).listener.hashCode();
                  reply.writeNoException();
                  reply.writeInt(listenerHashCode);
                  return true;
               }
               case 2: {
                  data.enforceInterface(DESCRIPTOR);
                  // Marker written by Proxy2: 1 means a DownloadInfo follows and 0 means null.
                  // Reading the body without this check would consume bytes that were never
                  // written.
                  if (0 != data.readInt()) {
                     downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
                  }
                  // The cast assumes the Stub subclass is a ListenerWrapper; any other subclass
                  // throws ClassCastException here.
                  ListenerWrapper wrapper = (ListenerWrapper) this;
                  // Deliver through the handler when requested, otherwise call the listener directly.
                  if (wrapper.postToHandler) {
                     // A posted Runnable runs later on the handler's thread, after this method has
                     // already written its reply. The sender therefore does not wait for the
                     // listener, and listener exceptions never reach the sender.
                     BinderUtils.handler.post(new ListenerWrapper.StartRunnable(wrapper, downloadInfo));
                  } else {
                     // Direct delivery runs the listener on the binder thread before the reply is
                     // written; if the listener throws, writeNoException below is never reached.
                     wrapper.listener.onStart(downloadInfo);
                  }
                  // An empty no-exception reply is all that Proxy2's readException expects for
                  // these void callbacks.
                  reply.writeNoException();
                  return true;
               }
               // Progress callback, with the same single nullable DownloadInfo and the same
               // handler-or-direct rule as code 2.
               case 3: {
                  data.enforceInterface(DESCRIPTOR);
                  if (0 != data.readInt()) {
                     downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
                  }
                  ListenerWrapper wrapper = (ListenerWrapper) this;
                  if (wrapper.postToHandler) {
                     BinderUtils.handler.post(new ListenerWrapper.ProgressRunnable(wrapper, downloadInfo));
                  } else {
                     wrapper.listener.onProgress(downloadInfo);
                  }
                  reply.writeNoException();
                  return true;
               }
               // Completion callback, with the same single nullable DownloadInfo as code 2.
               case 4: {
                  data.enforceInterface(DESCRIPTOR);
                  if (0 != data.readInt()) {
                     downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
                  }
                  ListenerWrapper wrapper = (ListenerWrapper) this;
                  if (wrapper.postToHandler) {
                     BinderUtils.handler.post(new ListenerWrapper.CompleteRunnable(wrapper, downloadInfo));
                  } else {
                     wrapper.listener.onComplete(downloadInfo);
                  }
                  reply.writeNoException();
                  return true;
               }
               // Code 5 is pause and code 6 below is failed, matching the numbers passed to
               // transact in Proxy2.onPause and Proxy2.onFailed.
               case 5: {
                  data.enforceInterface(DESCRIPTOR);
                  if (0 != data.readInt()) {
                     downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
                  }
                  ListenerWrapper wrapper = (ListenerWrapper) this;
                  if (wrapper.postToHandler) {
                     BinderUtils.handler.post(new ListenerWrapper.PauseRunnable(wrapper, downloadInfo));
                  } else {
                     wrapper.listener.onPause(downloadInfo);
                  }
                  reply.writeNoException();
                  return true;
               }
               case 6: {
                  data.enforceInterface(DESCRIPTOR);
                  if (0 != data.readInt()) {
                     downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
                  }
                  ListenerWrapper wrapper = (ListenerWrapper) this;
                  if (wrapper.postToHandler) {
                     BinderUtils.handler.post(new ListenerWrapper.FailedRunnable(wrapper, downloadInfo));
                  } else {
                     wrapper.listener.onFailed(downloadInfo);
                  }
                  reply.writeNoException();
                  return true;
               }
               // Two nullable values arrive in a fixed order: a marker and the DownloadInfo, then
               // a marker and the DownloadException. For example, onErrorResume(info, null) on the
               // proxy sends token, 1, info, 0, so info is rebuilt here and exception stays null.
               case 7: {
                  data.enforceInterface(DESCRIPTOR);
                  DownloadInfo info = 0 == data.readInt() ? null : DownloadInfo.CREATOR.createFromParcel(data);
                  // DownloadException.CREATOR must read the errorCode int and then the
                  // errorMessage string, the two fields Proxy2 writes after the 1 marker.
                  DownloadException exception = 0 == data.readInt() ? null : DownloadException.CREATOR.createFromParcel(data);
                  ListenerWrapper wrapper = (ListenerWrapper) this;
                  if (wrapper.postToHandler) {
                     BinderUtils.handler.post(new ListenerWrapper.ErrorResumeRunnable(wrapper, info, exception));
                  } else {
                     wrapper.listener.onErrorResume(info, exception);
                  }
                  reply.writeNoException();
                  return true;
               }
               // Cancel uses its own local variable instead of downloadInfo but follows the same
               // 0/1 marker rule.
               case 8: {
                  data.enforceInterface(DESCRIPTOR);
                  DownloadInfo info2 = 0 == data.readInt() ? null : DownloadInfo.CREATOR.createFromParcel(data);
                  ListenerWrapper wrapper = (ListenerWrapper) this;
                  if (wrapper.postToHandler) {
                     BinderUtils.handler.post(new ListenerWrapper.CancelRunnable(wrapper, info2));
                  } else {
                     wrapper.listener.onCancel(info2);
                  }
                  reply.writeNoException();
                  return true;
               }
               // Retry carries one nullable DownloadInfo, with handler or direct delivery as in
               // the cases above.
               case 9: {
                  data.enforceInterface(DESCRIPTOR);
                  if (0 != data.readInt()) {
                     downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
                  }
                  ListenerWrapper wrapper = (ListenerWrapper) this;
                  if (wrapper.postToHandler) {
                     BinderUtils.handler.post(new ListenerWrapper.RetryRunnable(wrapper, downloadInfo));
                  } else {
                     wrapper.listener.onRetry(downloadInfo);
                  }
                  reply.writeNoException();
                  return true;
               }
               // Resume arrives as code 10, the number Proxy2.onResume sends.
               case 10: {
                  data.enforceInterface(DESCRIPTOR);
                  if (0 != data.readInt()) {
                     downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
                  }
                  ListenerWrapper wrapper = (ListenerWrapper) this;
                  if (wrapper.postToHandler) {
                     BinderUtils.handler.post(new ListenerWrapper.ResumeRunnable(wrapper, downloadInfo));
                  } else {
                     wrapper.listener.onResume(downloadInfo);
                  }
                  reply.writeNoException();
                  return true;
               }
               // Code 11 is onErrorOccurred and code 12 below is onWarning; both read the same
               // info-then-exception layout as code 7.
               case 11: {
                  data.enforceInterface(DESCRIPTOR);
                  DownloadInfo info3 = 0 == data.readInt() ? null : DownloadInfo.CREATOR.createFromParcel(data);
                  DownloadException exception2 = 0 == data.readInt() ? null : DownloadException.CREATOR.createFromParcel(data);
                  ListenerWrapper wrapper = (ListenerWrapper) this;
                  if (wrapper.postToHandler) {
                     BinderUtils.handler.post(new ListenerWrapper.ErrorOccurredRunnable(wrapper, info3, exception2));
                  } else {
                     wrapper.listener.onErrorOccurred(info3, exception2);
                  }
                  reply.writeNoException();
                  return true;
               }
               case 12: {
                  data.enforceInterface(DESCRIPTOR);
                  DownloadInfo info4 = 0 == data.readInt() ? null : DownloadInfo.CREATOR.createFromParcel(data);
                  DownloadException exception3 = 0 == data.readInt() ? null : DownloadException.CREATOR.createFromParcel(data);
                  ListenerWrapper wrapper = (ListenerWrapper) this;
                  if (wrapper.postToHandler) {
                     BinderUtils.handler.post(new ListenerWrapper.WarningRunnable(wrapper, info4, exception3));
                  } else {
                     wrapper.listener.onWarning(info4, exception3);
                  }
                  reply.writeNoException();
                  return true;
               }
               // Remove reads one nullable DownloadInfo like the other single-argument codes.
               // Unlike the other callbacks, it hands the value to the wrapper's own onRemove
               // rather than to the listener and does not test postToHandler here, so any thread
               // switch is up to that method.
               case 13: {
                  data.enforceInterface(DESCRIPTOR);
                  DownloadInfo info5 = 0 == data.readInt() ? null : DownloadInfo.CREATOR.createFromParcel(data);
                  ((ListenerWrapper) this).onRemove(info5);
                  reply.writeNoException();
                  return true;
               }
               // Unrecognised codes go to Binder's own onTransact, which handles the platform's
               // built-in codes and returns false for the rest.
               default:
                  return super.onTransact(code, data, reply, flags);
            }
         } else {
            // No enforceInterface here: the reply is just the descriptor string, with no exception
            // header before it.
            reply.writeString(DESCRIPTOR);
            return true;
         }
      }

      /**
       * Sending side: each method marshals its arguments into a fresh request Parcel, performs a
       * blocking transact on remote, and rethrows any exception carried in the reply.
       */
      public static class Proxy2 implements DownloadAidlListener {
         /**
          * Binder of the receiving Stub; every call goes through it, and asBinder returns it.
          */
         public IBinder remote;

         public Proxy2(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         @Override
         public void onStart(DownloadInfo downloadInfo) throws RemoteException {
            // The request and reply Parcels come from the platform's pool and are recycled in
            // finally, even when transact or readException throws.
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
               // The token must come first, because the receiving Stub's enforceInterface reads it
               // before any argument.
               parcel.writeInterfaceToken(DESCRIPTOR);
               // A null DownloadInfo is sent as the single int 0; otherwise 1 is sent, followed by
               // the parcelled object, matching the check in onTransact.
               if (downloadInfo != null) {
                  parcel.writeInt(1);
                  downloadInfo.writeToParcel(parcel, 0);
               } else {
                  parcel.writeInt(0);
               }
               // Flags 0 make this a two-way call: the thread waits until the receiving Stub has
               // written its reply. With handler delivery, that reply comes before the listener
               // itself runs.
               this.remote.transact(2, parcel, parcel2, 0);
               // Rethrows an exception written into the reply; for these void methods nothing else
               // is read.
               parcel2.readException();
            } finally {
               parcel2.recycle();
               parcel.recycle();
            }
         }

         @Override
         public void onProgress(DownloadInfo downloadInfo) throws RemoteException {
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
               parcel.writeInterfaceToken(DESCRIPTOR);
               if (downloadInfo != null) {
                  parcel.writeInt(1);
                  downloadInfo.writeToParcel(parcel, 0);
               } else {
                  parcel.writeInt(0);
               }
               // onTransact reads code 3 as onProgress.
               this.remote.transact(3, parcel, parcel2, 0);
               parcel2.readException();
            } finally {
               parcel2.recycle();
               parcel.recycle();
            }
         }

         @Override
         public void onComplete(DownloadInfo downloadInfo) throws RemoteException {
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
               parcel.writeInterfaceToken(DESCRIPTOR);
               if (downloadInfo != null) {
                  parcel.writeInt(1);
                  downloadInfo.writeToParcel(parcel, 0);
               } else {
                  parcel.writeInt(0);
               }
               // onTransact reads code 4 as onComplete.
               this.remote.transact(4, parcel, parcel2, 0);
               parcel2.readException();
            } finally {
               parcel2.recycle();
               parcel.recycle();
            }
         }

         @Override
         public void onFailed(DownloadInfo downloadInfo) throws RemoteException {
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
               parcel.writeInterfaceToken(DESCRIPTOR);
               if (downloadInfo != null) {
                  parcel.writeInt(1);
                  downloadInfo.writeToParcel(parcel, 0);
               } else {
                  parcel.writeInt(0);
               }
               // The receiving side reads code 6 as onFailed; pause uses 5.
               this.remote.transact(6, parcel, parcel2, 0);
               parcel2.readException();
            } finally {
               parcel2.recycle();
               parcel.recycle();
            }
         }

         @Override
         public void onPause(DownloadInfo downloadInfo) throws RemoteException {
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
               parcel.writeInterfaceToken(DESCRIPTOR);
               if (downloadInfo != null) {
                  parcel.writeInt(1);
                  downloadInfo.writeToParcel(parcel, 0);
               } else {
                  parcel.writeInt(0);
               }
               // onTransact reads code 5 as onPause.
               this.remote.transact(5, parcel, parcel2, 0);
               parcel2.readException();
            } finally {
               parcel2.recycle();
               parcel.recycle();
            }
         }

         @Override
         public void onRetry(DownloadInfo downloadInfo) throws RemoteException {
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
               parcel.writeInterfaceToken(DESCRIPTOR);
               if (downloadInfo != null) {
                  parcel.writeInt(1);
                  downloadInfo.writeToParcel(parcel, 0);
               } else {
                  parcel.writeInt(0);
               }
               // onTransact reads code 9 as onRetry.
               this.remote.transact(9, parcel, parcel2, 0);
               parcel2.readException();
            } finally {
               parcel2.recycle();
               parcel.recycle();
            }
         }

         @Override
         public void onCancel(DownloadInfo downloadInfo) throws RemoteException {
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
               parcel.writeInterfaceToken(DESCRIPTOR);
               if (downloadInfo != null) {
                  parcel.writeInt(1);
                  downloadInfo.writeToParcel(parcel, 0);
               } else {
                  parcel.writeInt(0);
               }
               // onTransact reads code 8 as onCancel.
               this.remote.transact(8, parcel, parcel2, 0);
               parcel2.readException();
            } finally {
               parcel2.recycle();
               parcel.recycle();
            }
         }

         @Override
         public void onWarning(DownloadInfo downloadInfo, DownloadException downloadException) throws RemoteException {
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
               parcel.writeInterfaceToken(DESCRIPTOR);
               if (downloadInfo != null) {
                  parcel.writeInt(1);
                  downloadInfo.writeToParcel(parcel, 0);
               } else {
                  parcel.writeInt(0);
               }

               // Second marker for the exception: 1, then errorCode, then errorMessage, the order
               // DownloadException.CREATOR reads on the other side. For example, onWarning(null,
               // e) sends token, 0, 1, e.errorCode, e.errorMessage.
               if (downloadException != null) {
                  parcel.writeInt(1);
                  parcel.writeInt(downloadException.errorCode);
                  parcel.writeString(downloadException.errorMessage);
               } else {
                  parcel.writeInt(0);
               }
               // onTransact reads code 12 as onWarning.
               this.remote.transact(12, parcel, parcel2, 0);
               parcel2.readException();
            } finally {
               parcel2.recycle();
               parcel.recycle();
            }
         }

         @Override
         public void onErrorOccurred(DownloadInfo downloadInfo, DownloadException downloadException) throws RemoteException {
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
               parcel.writeInterfaceToken(DESCRIPTOR);
               if (downloadInfo != null) {
                  parcel.writeInt(1);
                  downloadInfo.writeToParcel(parcel, 0);
               } else {
                  parcel.writeInt(0);
               }

               if (downloadException != null) {
                  parcel.writeInt(1);
                  parcel.writeInt(downloadException.errorCode);
                  parcel.writeString(downloadException.errorMessage);
               } else {
                  parcel.writeInt(0);
               }
               // onTransact reads code 11 as onErrorOccurred.
               this.remote.transact(11, parcel, parcel2, 0);
               parcel2.readException();
            } finally {
               parcel2.recycle();
               parcel.recycle();
            }
         }

         @Override
         public void onErrorResume(DownloadInfo downloadInfo, DownloadException downloadException) throws RemoteException {
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
               parcel.writeInterfaceToken(DESCRIPTOR);
               if (downloadInfo != null) {
                  parcel.writeInt(1);
                  downloadInfo.writeToParcel(parcel, 0);
               } else {
                  parcel.writeInt(0);
               }

               if (downloadException != null) {
                  parcel.writeInt(1);
                  parcel.writeInt(downloadException.errorCode);
                  parcel.writeString(downloadException.errorMessage);
               } else {
                  parcel.writeInt(0);
               }
               // onTransact reads code 7 as onErrorResume.
               this.remote.transact(7, parcel, parcel2, 0);
               parcel2.readException();
            } finally {
               parcel2.recycle();
               parcel.recycle();
            }
         }

         @Override
         public void onRemove(DownloadInfo downloadInfo) throws RemoteException {
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
               parcel.writeInterfaceToken(DESCRIPTOR);
               if (downloadInfo != null) {
                  parcel.writeInt(1);
                  downloadInfo.writeToParcel(parcel, 0);
               } else {
                  parcel.writeInt(0);
               }
               // Code 13 is onRemove, which onTransact passes to the wrapper's own onRemove.
               this.remote.transact(13, parcel, parcel2, 0);
               parcel2.readException();
            } finally {
               parcel2.recycle();
               parcel.recycle();
            }
         }

         @Override
         public void onResume(DownloadInfo info) throws RemoteException {
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
               parcel.writeInterfaceToken(DESCRIPTOR);
               if (info != null) {
                  parcel.writeInt(1);
                  info.writeToParcel(parcel, 0);
               } else {
                  parcel.writeInt(0);
               }
               // onTransact reads code 10 as onResume.
               this.remote.transact(10, parcel, parcel2, 0);
               parcel2.readException();
            } finally {
               parcel2.recycle();
               parcel.recycle();
            }
         }

         @Override
         public int getListenerHashCode() throws RemoteException {
            // Sends no arguments beyond the token; the answer is a single int.
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
               parcel.writeInterfaceToken(DESCRIPTOR);
               this.remote.transact(1, parcel, parcel2, 0);
               parcel2.readException();
               // The int is read only after readException, because the receiving side writes the
               // no-exception header before the hash.
               return parcel2.readInt();
            } finally {
               parcel2.recycle();
               parcel.recycle();
            }
         }
      }
   }
}
