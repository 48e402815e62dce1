/*
 * Defines the cross-process contract of a download service over Android Binder: task control such
 * as pause, resume, cancel, delete and restart, status queries, chunk persistence, progress
 * updates and callback registration. A client gets an implementation through Stub.asInterface,
 * which returns the in-process object directly when the binder lives in the same process and
 * otherwise wraps the binder in Proxy. Proxy writes the interface token and the arguments into a
 * Parcel and sends them with a numeric transaction code. Stub.onTransact checks the token, reads
 * the arguments back in the same order, forwards them mostly to the handler field of
 * DownloadAidlServiceImpl, and writes the result after a no-exception marker. Each Proxy method
 * and its onTransact case must keep the same argument order and the same code number, or the two
 * sides misread each other's Parcels.
 */
package download.aidl;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import app.download.aidl.DownloadAidlListener;
import app.download.aidl.NotificationClickCallback;
import app.download.aidl.NotificationEventListener;
import app.download.aidl.ProcessCallback;
import app.download.aidl.TaskSettings;
import vendor.common.social.android.base.downloader.model.DownloadInfo;
import download.model.TaskChunk;
import download.model.TaskRequest;
import download.service.DownloadAidlServiceImpl;
import app.download.impl.BinderUtils;

/**
 * Every method throws RemoteException because, through Proxy, each call crosses a process boundary
 * and can fail when the remote process dies; callers in the same process get the Stub subclass
 * itself and call it directly.
 */
public interface DownloadAidlService extends IInterface {

    // 1. 注册任务监听器
    void registerTaskListener(TaskRequest listener) throws RemoteException;

    /**
     * Sent as code 2 with a single int; the receiving side ignores the call when its handler is
     * null.
     */
    void pauseTask(int taskId) throws RemoteException;

    void setTaskEnabled(int taskId, boolean enable) throws RemoteException;

    /**
     * Answers false from the receiving side when no handler is attached, so false does not prove
     * the task exists.
     */
    boolean isTaskRunning(int taskId) throws RemoteException;

    void resumeTask(int taskId) throws RemoteException;

    void deleteTask(int taskId) throws RemoteException;

    void cancelAll() throws RemoteException;

    /**
     * Returns 0 from the receiving side when no handler is attached, the same value as a task with
     * no known size.
     */
    long getTotalBytes(int taskId) throws RemoteException;

    /**
     * The receiving side writes 0 when no handler is attached, so a progress of 0 can also mean
     * the service is not ready.
     */
    int getTaskProgress(int taskId) throws RemoteException;

    boolean isTaskPaused(int taskId) throws RemoteException;

    /**
     * Sent as code 25, with the listener passed as a binder so the service can call back into the
     * caller's process.
     */
    void addSegmentCallback(int taskId, int sessionId, DownloadAidlListener listener, int index, boolean value) throws RemoteException;

    /**
     * Same wire layout as addSegmentCallback plus one trailing boolean, sent as code 26.
     */
    void addSegmentCallbackWithFlag(int taskId, int sessionId, DownloadAidlListener listener, int index, boolean value, boolean keep) throws RemoteException;

    /**
     * Returns null both when the task is unknown and when the receiving side has no handler,
     * because a null value is sent as a 0 marker.
     */
    DownloadInfo getTaskInfo(int taskId) throws RemoteException;

    /**
     * Crosses the wire as a typed list; the receiving side sends a null list when no handler is
     * attached, and the caller then gets null rather than an empty list.
     */
    List<DownloadInfo> queryTasksByUrl(String url) throws RemoteException;

    List<TaskChunk> getTaskChunks(int taskId) throws RemoteException;

    List<DownloadInfo> queryDownloadedTasks(String filter) throws RemoteException;

    List<DownloadInfo> queryTasksByTag(String tag) throws RemoteException;

    List<DownloadInfo> queryCompletedTasks(String filter) throws RemoteException;

    /**
     * The names travel as a string list; a null list is sent as a length of -1 and arrives as null
     * on the receiving side.
     */
    void pauseTasks(List<String> names) throws RemoteException;

    /**
     * One-way call: the caller does not wait for the service and gets no error report back.
     */
    void setForeground(boolean value) throws RemoteException;

    boolean checkTask(DownloadInfo info) throws RemoteException;

    /**
     * One-way call like setForeground; the Notification is parceled into the request when it is
     * not null.
     */
    void showNotification(int taskId, Notification notification) throws RemoteException;

    boolean hasRunningTasks() throws RemoteException;

    List<DownloadInfo> queryTasksByDir(String dir) throws RemoteException;

    boolean isTaskQueued(int taskId) throws RemoteException;

    void restartTask(int taskId) throws RemoteException;

    boolean isTaskStopped(int taskId) throws RemoteException;

    /**
     * The callback is passed as a binder so that the service process can call the client's
     * process.
     */
    void setProcessCallback(ProcessCallback callback) throws RemoteException;

    void cancelTasks(List<String> names) throws RemoteException;

    void setTaskState(int taskId, int state) throws RemoteException;

    /**
     * Both codes 21 and 22 reach the same handler method on the receiving side, since they share
     * the same wire layout.
     */
    void setAutoRetry(int taskId, boolean retry) throws RemoteException;

    /**
     * Handled through TaskManager.getInstance() rather than the handler, so it works even when no
     * handler is attached.
     */
    void setTaskFlag(int taskId, boolean flag) throws RemoteException;

    /**
     * Read from TaskManager.getInstance() on the receiving side, like setTaskFlag.
     */
    int getTaskPriority(int taskId) throws RemoteException;

    void registerSegmentCallback(int taskId, int sessionId, DownloadAidlListener listener, int index, boolean value) throws RemoteException;

    void saveChunk(TaskChunk chunk) throws RemoteException;

    void cancelTask(int taskId) throws RemoteException;

    boolean removeTask(DownloadInfo info) throws RemoteException;

    boolean isTaskFinished(int taskId) throws RemoteException;

    void clearTaskData(int taskId) throws RemoteException;

    /**
     * Wire layout is int, int, long, sent as code 41.
     */
    void updateProgress(int processIndex, int status, long data) throws RemoteException;

    /**
     * Wire layout is three ints followed by one long, sent as code 42.
     */
    void updateChunkProgress(int chunkId, int startIdx, int endIdx, long progress) throws RemoteException;

    /**
     * Wire layout is four ints, sent as code 43.
     */
    void updateChunkState(int chunkId, int startIdx, int endIdx, int state) throws RemoteException;

    void stopService() throws RemoteException;

    void updateChunks(int taskId, List<TaskChunk> chunks) throws RemoteException;

    void saveChunks(int taskId, List<TaskChunk> chunks) throws RemoteException;

    /**
     * The returned listener comes back as a binder, so the caller gets a remote reference rather
     * than a copy.
     */
    NotificationEventListener getTaskCallback(int taskId) throws RemoteException;

    void setTotalBytes(int taskId, long totalBytes) throws RemoteException;

    NotificationClickCallback getTaskStatus(int taskId) throws RemoteException;

    /**
     * The callback is sent as a binder; the receiving side unwraps it with
     * BinderUtils.unwrapListener before handing it to the handler.
     */
    void bindTaskCallback(int taskId, NotificationEventListener callback) throws RemoteException;

    TaskSettings getTaskSettings(int taskId) throws RemoteException;

    /**
     * Reports false from the receiving side when no handler is attached.
     */
    boolean isIdle() throws RemoteException;

    /**
     * Server-side base: a concrete subclass is registered as the Binder object, and onTransact
     * turns incoming Parcels back into method calls. The dispatch code casts this to
     * DownloadAidlServiceImpl, so that class is the concrete type the Stub expects to be.
     */
    public static abstract class Stub extends Binder implements DownloadAidlService {
        /**
         * Interface token written by every Proxy call and checked by every handled transaction;
         * both sides must use the identical string or enforceInterface throws SecurityException.
         */
        private static final String DESCRIPTOR = "yb.com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";

        /**
         * Transaction codes, listed here out of numeric order; together they cover each value from
         * 1 to 55 once. A Proxy method sends the literal number, so a code changed here must also
         * change in the matching Proxy method.
         */
        static final int TRANSACTION_registerTaskListener = 1;
        static final int TRANSACTION_pauseTask = 2;
        static final int TRANSACTION_setTaskEnabled = 3;
        static final int TRANSACTION_isTaskRunning = 4;
        static final int TRANSACTION_resumeTask = 5;
        static final int TRANSACTION_deleteTask = 6;
        static final int TRANSACTION_cancelAll = 7;
        static final int TRANSACTION_getTotalBytes = 8;
        static final int TRANSACTION_getTaskProgress = 9;
        static final int TRANSACTION_isTaskPaused = 10;
        /**
         * Codes 25 and 26 sit among the lower numbers in this list, but the switch dispatches by
         * value, so the order of declaration has no effect.
         */
        static final int TRANSACTION_addSegmentCallback = 25;
        static final int TRANSACTION_addSegmentCallbackWithFlag = 26;
        static final int TRANSACTION_getTaskInfo = 11;
        static final int TRANSACTION_queryTasksByUrl = 12;
        static final int TRANSACTION_getTaskChunks = 13;
        /**
         * Codes 14 and 15 each carry two strings and answer with an int or a nullable
         * DownloadInfo; the interface declares no matching method, so only raw transact calls with
         * these numbers reach them.
         */
        static final int TRANSACTION_findTaskId = 14;
        static final int TRANSACTION_findTask = 15;
        static final int TRANSACTION_queryDownloadedTasks = 16;
        static final int TRANSACTION_queryTasksByTag = 17;
        static final int TRANSACTION_queryCompletedTasks = 18;
        static final int TRANSACTION_pauseTasks = 19;
        static final int TRANSACTION_cancelTasks = 20;
        static final int TRANSACTION_setAutoRetry = 21;
        /**
         * Code 22 has the same wire layout as code 21, and onTransact forwards both to
         * handler.setAutoRetry.
         */
        static final int TRANSACTION_setAutoRetryWithOptions = 22;
        static final int TRANSACTION_cancelTask = 23;
        static final int TRANSACTION_registerSegmentCallback = 24;
        static final int TRANSACTION_checkTask = 27;
        static final int TRANSACTION_showNotification = 28;
        static final int TRANSACTION_setForeground = 29;
        /**
         * Code 30 answers from handler.hasActiveTasks, a different handler method from the one
         * behind code 34.
         */
        static final int TRANSACTION_hasActiveTasks = 30;
        static final int TRANSACTION_queryTasksByDir = 31;
        static final int TRANSACTION_isTaskQueued = 32;
        static final int TRANSACTION_restartTask = 33;
        static final int TRANSACTION_hasRunningTasks = 34;
        static final int TRANSACTION_setTaskFlag = 35;
        static final int TRANSACTION_getTaskPriority = 36;
        static final int TRANSACTION_saveChunk = 37;
        static final int TRANSACTION_removeTask = 38;
        static final int TRANSACTION_isTaskFinished = 39;
        static final int TRANSACTION_clearTaskData = 40;
        static final int TRANSACTION_updateProgress = 41;
        static final int TRANSACTION_updateChunkProgress = 42;
        static final int TRANSACTION_updateChunkState = 43;
        static final int TRANSACTION_isTaskStopped = 44;
        static final int TRANSACTION_stopService = 45;
        static final int TRANSACTION_updateChunks = 46;
        static final int TRANSACTION_saveChunks = 47;
        static final int TRANSACTION_setProcessCallback = 48;
        static final int TRANSACTION_setTaskState = 49;
        static final int TRANSACTION_getTaskCallback = 50;
        static final int TRANSACTION_getTaskStatus = 51;
        static final int TRANSACTION_bindTaskCallback = 52;
        static final int TRANSACTION_getTaskSettings = 53;
        static final int TRANSACTION_isIdle = 54;
        static final int TRANSACTION_setTotalBytes = 55;

        /**
         * attachInterface stores this object under DESCRIPTOR, which is what lets
         * queryLocalInterface in asInterface find it when caller and service share a process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns null for a null binder, the local object when the binder was created in this
         * process, and otherwise a new Proxy; the local path skips all parceling, so arguments are
         * passed by reference there.
         */
        public static DownloadAidlService asInterface(IBinder binder) {
            if (binder == null) return null;
            // queryLocalInterface returns an object only when the binder belongs to this process;
            // for a remote binder it returns null and the code falls through to Proxy.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local != null && local instanceof DownloadAidlService) {
                return (DownloadAidlService) local;
            }
            // A new Proxy is created on each call, so two asInterface calls on the same remote
            // binder give two distinct Proxy objects sharing that binder.
            return new Proxy(binder);
        }

        /**
         * Each handled code checks the token, reads arguments in the exact order the matching
         * Proxy wrote them, performs the call, then writes a no-exception marker followed by any
         * result. When the handler is null, queries answer with false, 0 or null and commands do
         * nothing, but the caller still sees success.
         */
        @Override
        public boolean onTransact(int transaction, Parcel request, Parcel response, int flags) throws RemoteException {
            TaskRequest taskRequest;
            ProcessCallback processCallback;
            TaskSettings taskSettings;
            // Held in a local so every case compares the incoming token against the same
            // descriptor.
            String signature = DESCRIPTOR;
            // INTERFACE_TRANSACTION is the Binder framework's request for the descriptor;
            // answering it lets the framework identify this interface without any token check.
            if (transaction == INTERFACE_TRANSACTION) {
                response.writeString(signature);
                return true;
            }
            DownloadInfo info;
            // Codes not listed here fall to the default branch, which hands them to
            // Binder.onTransact.
            switch (transaction) {
                case TRANSACTION_registerTaskListener:
                    // enforceInterface reads the token and throws SecurityException if the caller
                    // wrote a different descriptor, so a mismatched client fails before any
                    // argument is read.
                    request.enforceInterface(signature);
                    // A null binder arrives when the caller passed a null listener; that case
                    // leaves taskRequest null and forwards null to registerTaskListener.
                    IBinder binder0 = request.readStrongBinder();
                    if (binder0 != null) {
                        // Looks up the callback under its own descriptor string: a callback
                        // created in this process is used directly, otherwise its binder is
                        // wrapped in a proxy so calls are sent back to the caller's process.
                        IInterface local0 = binder0.queryLocalInterface("yb.com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                        if (local0 != null && local0 instanceof TaskRequest) {
                            taskRequest = (TaskRequest) local0;
                        } else {
                            taskRequest = new TaskRequest.TaskRequestStub.TaskRequestProxy(binder0);
                        }
                    } else {
                        taskRequest = null;
                    }
                    ((DownloadAidlServiceImpl)this).registerTaskListener(taskRequest);
                    // Written even though there is no return value; Proxy calls readException on
                    // every synchronous reply and expects this marker first.
                    response.writeNoException();
                    return true;
                case TRANSACTION_pauseTask:
                    request.enforceInterface(signature);
                    int taskId0 = request.readInt();
                    // The handler field may be null, for example before the service sets it up, so
                    // each handler-based case checks it before calling.
                    DownloadHandler handler0 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler0 != null) {
                        handler0.pauseTask(taskId0);
                    }
                    response.writeNoException();
                    return true;
                case TRANSACTION_setTaskEnabled:
                    request.enforceInterface(signature);
                    int taskId1 = request.readInt();
                    // Booleans travel as ints: the Proxy writes 1 or 0, and any nonzero value is
                    // read here as true.
                    boolean flag0 = request.readInt() != 0;
                    DownloadHandler handler1 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler1 != null) {
                        handler1.setTaskEnabled(taskId1, flag0);
                    }
                    response.writeNoException();
                    return true;
                case TRANSACTION_isTaskRunning:
                    request.enforceInterface(signature);
                    int taskId2 = request.readInt();
                    DownloadHandler handler2 = ((DownloadAidlServiceImpl)this).handler;
                    // Default answer when no handler is attached; the caller cannot tell this
                    // apart from a stopped task.
                    boolean running = false;
                    if (handler2 != null) {
                        running = handler2.isTaskRunning(taskId2);
                    }
                    response.writeNoException();
                    // The boolean is sent as 1 or 0 after the no-exception marker, matching
                    // Proxy's readInt() != 0.
                    response.writeInt(running ? 1 : 0);
                    return true;
                case TRANSACTION_resumeTask:
                    request.enforceInterface(signature);
                    int taskId3 = request.readInt();
                    DownloadHandler handler3 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler3 != null) {
                        handler3.resumeTask(taskId3);
                    }
                    response.writeNoException();
                    return true;
                case TRANSACTION_deleteTask:
                    request.enforceInterface(signature);
                    int taskId4 = request.readInt();
                    DownloadHandler handler4 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler4 != null) {
                        handler4.deleteTask(taskId4);
                    }
                    response.writeNoException();
                    return true;
                case TRANSACTION_cancelAll:
                    request.enforceInterface(signature);
                    DownloadHandler handler5 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler5 != null) {
                        handler5.cancelAll();
                    }
                    response.writeNoException();
                    return true;
                case TRANSACTION_getTotalBytes:
                    request.enforceInterface(signature);
                    int taskId5 = request.readInt();
                    DownloadHandler handler6 = ((DownloadAidlServiceImpl)this).handler;
                    // 0L is written when no handler is attached.
                    long totalBytes = 0L;
                    if (handler6 != null) {
                        totalBytes = handler6.getTotalBytes(taskId5);
                    }
                    response.writeNoException();
                    response.writeLong(totalBytes);
                    return true;
                case TRANSACTION_getTaskProgress:
                    request.enforceInterface(signature);
                    int taskId6 = request.readInt();
                    DownloadHandler handler7 = ((DownloadAidlServiceImpl)this).handler;
                    // 0 is written when no handler is attached.
                    int progress = 0;
                    if (handler7 != null) {
                        progress = handler7.getTaskProgress(taskId6);
                    }
                    response.writeNoException();
                    response.writeInt(progress);
                    return true;
                case TRANSACTION_isTaskPaused:
                    request.enforceInterface(signature);
                    int taskId7 = request.readInt();
                    DownloadHandler handler8 = ((DownloadAidlServiceImpl)this).handler;
                    boolean paused = false;
                    if (handler8 != null) {
                        paused = handler8.isTaskPaused(taskId7);
                    }
                    response.writeNoException();
                    response.writeInt(paused ? 1 : 0);
                    return true;
                case TRANSACTION_getTaskInfo:
                    request.enforceInterface(signature);
                    int taskId8 = request.readInt();
                    DownloadHandler handler9 = ((DownloadAidlServiceImpl)this).handler;
                    // info is shared between this case and code 15, so it is reset to null here to
                    // avoid sending a value left from a previous branch.
                    info = null;
                    if (handler9 != null) {
                        info = handler9.getTaskInfo(taskId8);
                    }
                    response.writeNoException();
                    // Nullable parcelables use a presence marker: 1 followed by the object's
                    // fields, or a single 0 for null; Proxy.getTaskInfo reads the marker before
                    // deciding whether to build a DownloadInfo.
                    if (info != null) {
                        response.writeInt(1);
                        // The flag value passed is 1, the constant's numeric value, which is the
                        // value of Parcelable.PARCELABLE_WRITE_RETURN_VALUE, the flag used when a
                        // parcelable is written as a return value.
                        info.writeToParcel(response, TRANSACTION_registerTaskListener);
                    } else {
                        response.writeInt(0);
                    }
                    return true;
                case TRANSACTION_queryTasksByUrl:
                    request.enforceInterface(signature);
                    String url = request.readString();
                    DownloadHandler handler10 = ((DownloadAidlServiceImpl)this).handler;
                    // Stays null when no handler is attached; writeTypedList(null) writes a length
                    // of -1, and Proxy's createTypedArrayList turns that back into null rather
                    // than an empty list.
                    List list0 = null;
                    if (handler10 != null) {
                        list0 = handler10.queryTasksByUrl(url);
                    }
                    response.writeNoException();
                    // For a list of 3 items the reply carries the length 3 followed by each item
                    // with its own presence marker, in list order.
                    response.writeTypedList(list0);
                    return true;
                case TRANSACTION_getTaskChunks:
                    request.enforceInterface(signature);
                    int taskId9 = request.readInt();
                    DownloadHandler handler11 = ((DownloadAidlServiceImpl)this).handler;
                    List list1 = null;
                    if (handler11 != null) {
                        list1 = handler11.getTaskChunks(taskId9);
                    }
                    response.writeNoException();
                    response.writeTypedList(list1);
                    return true;
                case TRANSACTION_findTaskId:
                    request.enforceInterface(signature);
                    // The two strings are read in the order the caller wrote them: first passed to
                    // findTaskId as its first argument, then as its second.
                    String name0 = request.readString();
                    String path0 = request.readString();
                    DownloadHandler handler12 = ((DownloadAidlServiceImpl)this).handler;
                    // 0 is written when no handler is attached, so 0 is the not-found answer only
                    // when the handler itself returns it.
                    int foundTaskId = 0;
                    if (handler12 != null) {
                        foundTaskId = handler12.findTaskId(name0, path0);
                    }
                    response.writeNoException();
                    response.writeInt(foundTaskId);
                    return true;
                case TRANSACTION_findTask:
                    request.enforceInterface(signature);
                    String name1 = request.readString();
                    String path1 = request.readString();
                    DownloadHandler handler13 = ((DownloadAidlServiceImpl)this).handler;
                    // Same presence-marker reply as getTaskInfo: 1 plus the object, or 0 when
                    // nothing is found or no handler is attached.
                    info = null;
                    if (handler13 != null) {
                        info = handler13.findTask(name1, path1);
                    }
                    response.writeNoException();
                    if (info != null) {
                        response.writeInt(1);
                        info.writeToParcel(response, TRANSACTION_registerTaskListener);
                    } else {
                        response.writeInt(0);
                    }
                    return true;
                case TRANSACTION_queryDownloadedTasks:
                    request.enforceInterface(signature);
                    String filter0 = request.readString();
                    DownloadHandler handler14 = ((DownloadAidlServiceImpl)this).handler;
                    List list2 = null;
                    if (handler14 != null) {
                        list2 = handler14.queryDownloadedTasks(filter0);
                    }
                    response.writeNoException();
                    response.writeTypedList(list2);
                    return true;
                case TRANSACTION_queryTasksByTag:
                    request.enforceInterface(signature);
                    String tag = request.readString();
                    DownloadHandler handler15 = ((DownloadAidlServiceImpl)this).handler;
                    List list3 = null;
                    if (handler15 != null) {
                        list3 = handler15.queryTasksByTag(tag);
                    }
                    response.writeNoException();
                    response.writeTypedList(list3);
                    return true;
                case TRANSACTION_queryCompletedTasks:
                    request.enforceInterface(signature);
                    String filter1 = request.readString();
                    DownloadHandler handler16 = ((DownloadAidlServiceImpl)this).handler;
                    List list4 = null;
                    if (handler16 != null) {
                        list4 = handler16.queryCompletedTasks(filter1);
                    }
                    response.writeNoException();
                    response.writeTypedList(list4);
                    return true;
                case TRANSACTION_pauseTasks:
                    request.enforceInterface(signature);
                    // createStringArrayList returns null when the caller sent a null list (length
                    // -1), and that null is passed on to the handler unchanged.
                    ArrayList<String> pauseList = request.createStringArrayList();
                    DownloadHandler handler17 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler17 != null) {
                        handler17.pauseTasks(pauseList);
                    }
                    response.writeNoException();
                    return true;
                case TRANSACTION_cancelTasks:
                    request.enforceInterface(signature);
                    // Same string-list decoding as pauseTasks, including the null case.
                    ArrayList<String> cancelList = request.createStringArrayList();
                    DownloadHandler handler18 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler18 != null) {
                        handler18.cancelTasks(cancelList);
                    }
                    response.writeNoException();
                    return true;
                case TRANSACTION_setAutoRetry:
                    request.enforceInterface(signature);
                    int retryTaskId0 = request.readInt();
                    // The second int becomes the boolean: 0 gives false, any other value gives
                    // true.
                    boolean boolVec0 = request.readInt() != 0;
                    DownloadHandler handler19 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler19 != null) {
                        handler19.setAutoRetry(retryTaskId0, boolVec0);
                    }
                    response.writeNoException();
                    return true;
                // Reads the same int and boolean as code 21 and calls the same handler method.
                case TRANSACTION_setAutoRetryWithOptions:
                    request.enforceInterface(signature);
                    int retryTaskId1 = request.readInt();
                    boolean boolVec1 = request.readInt() != 0;
                    DownloadHandler handler20 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler20 != null) {
                        handler20.setAutoRetry(retryTaskId1, boolVec1);
                    }
                    response.writeNoException();
                    return true;
                case TRANSACTION_cancelTask:
                    request.enforceInterface(signature);
                    int taskId10 = request.readInt();
                    DownloadHandler handler21 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler21 != null) {
                        handler21.cancelTask(taskId10);
                    }
                    response.writeNoException();
                    return true;
                case TRANSACTION_registerSegmentCallback:
                    request.enforceInterface(signature);
                    // Reads int, int, binder, int, boolean; the Proxy writes task id, segment
                    // index, listener, priority and start flag in that order, so these locals
                    // receive those values in turn.
                    int sessionId = request.readInt();
                    int downloadId = request.readInt();
                    // The listener binder is converted back into a DownloadAidlListener through
                    // its Stub.asInterface, so callbacks reach the caller's process.
                    DownloadAidlListener listener2 = DownloadAidlListener.Stub.asInterface(request.readStrongBinder());
                    int priority = request.readInt();
                    boolean start = request.readInt() != 0;
                    ((DownloadAidlServiceImpl)this).registerSegmentCallback(sessionId, downloadId, listener2, priority, start);
                    response.writeNoException();
                    return true;
                case TRANSACTION_addSegmentCallback:
                    request.enforceInterface(signature);
                    int sessionId1 = request.readInt();
                    int downloadId1 = request.readInt();
                    DownloadAidlListener listener3 = DownloadAidlListener.Stub.asInterface(request.readStrongBinder());
                    int priority1 = request.readInt();
                    boolean start1 = request.readInt() != 0;
                    ((DownloadAidlServiceImpl)this).addSegmentCallback(sessionId1, downloadId1, listener3, priority1, start1);
                    response.writeNoException();
                    return true;
                case TRANSACTION_addSegmentCallbackWithFlag:
                    request.enforceInterface(signature);
                    int sessionId2 = request.readInt();
                    int downloadId2 = request.readInt();
                    DownloadAidlListener listener4 = DownloadAidlListener.Stub.asInterface(request.readStrongBinder());
                    int priority2 = request.readInt();
                    boolean start2 = request.readInt() != 0;
                    // The sixth value is the extra boolean that distinguishes code 26 from code
                    // 25.
                    boolean flag1 = request.readInt() != 0;
                    ((DownloadAidlServiceImpl)this).addSegmentCallbackWithFlag(sessionId2, downloadId2, listener4, priority2, start2, flag1);
                    response.writeNoException();
                    return true;
                case TRANSACTION_checkTask:
                    request.enforceInterface(signature);
                    // The incoming DownloadInfo carries a presence marker: a nonzero int means the
                    // object follows, 0 means the caller passed null and info2 stays null.
                    DownloadInfo info2 = null;
                    if (request.readInt() != 0) {
                        info2 = DownloadInfo.CREATOR.createFromParcel(request);
                    }
                    DownloadHandler handler22 = ((DownloadAidlServiceImpl)this).handler;
                    boolean checkResult = false;
                    if (handler22 != null) {
                        // The handler receives a freshly unparceled copy, so changes it makes to
                        // info2 are not seen by the caller.
                        checkResult = handler22.checkTask(info2);
                    }
                    response.writeNoException();
                    response.writeInt(checkResult ? 1 : 0);
                    return true;
                // One-way code: the Proxy sends it with FLAG_ONEWAY and no reply Parcel, so this
                // case writes nothing to the response, not even the no-exception marker.
                case TRANSACTION_showNotification:
                    request.enforceInterface(signature);
                    int notificationTaskId = request.readInt();
                    Notification notif = null;
                    // A 0 marker means the caller passed a null Notification, which is forwarded
                    // as null.
                    if (request.readInt() != 0) {
                        notif = Notification.CREATOR.createFromParcel(request);
                    }
                    DownloadHandler handler23 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler23 != null) {
                        handler23.showNotification(notificationTaskId, notif);
                    }
                    return true;
                // One-way like code 28, so nothing is written back.
                case TRANSACTION_setForeground:
                    request.enforceInterface(signature);
                    boolean foreground = request.readInt() != 0;
                    DownloadHandler handler24 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler24 != null) {
                        // The handler receives true as its first argument in every call, with the
                        // caller's flag as the second.
                        handler24.setForeground(true, foreground);
                    }
                    return true;
                case TRANSACTION_hasActiveTasks:
                    request.enforceInterface(signature);
                    DownloadHandler handler25 = ((DownloadAidlServiceImpl)this).handler;
                    boolean hasActive = false;
                    if (handler25 != null) {
                        hasActive = handler25.hasActiveTasks();
                    }
                    // Unlike the one-way codes, this query writes the marker and then the result
                    // as 1 or 0.
                    response.writeNoException();
                    response.writeInt(hasActive ? 1 : 0);
                    return true;
                case TRANSACTION_queryTasksByDir:
                    request.enforceInterface(signature);
                    String dir = request.readString();
                    DownloadHandler handler26 = ((DownloadAidlServiceImpl)this).handler;
                    List list5 = null;
                    if (handler26 != null) {
                        list5 = handler26.queryTasksByDir(dir);
                    }
                    response.writeNoException();
                    response.writeTypedList(list5);
                    return true;
                case TRANSACTION_isTaskQueued:
                    request.enforceInterface(signature);
                    int taskId11 = request.readInt();
                    DownloadHandler handler27 = ((DownloadAidlServiceImpl)this).handler;
                    boolean queued = false;
                    if (handler27 != null) {
                        queued = handler27.isTaskQueued(taskId11);
                    }
                    response.writeNoException();
                    response.writeInt(queued ? 1 : 0);
                    return true;
                case TRANSACTION_restartTask:
                    request.enforceInterface(signature);
                    // Calls restartTask on the implementation directly, without the handler null
                    // check used by most other cases.
                    int taskId12 = request.readInt();
                    ((DownloadAidlServiceImpl)this).restartTask(taskId12);
                    response.writeNoException();
                    return true;
                case TRANSACTION_hasRunningTasks:
                    request.enforceInterface(signature);
                    // Code 34 answers from handler.hasRunningTasks, while code 30 answers from
                    // handler.hasActiveTasks.
                    DownloadHandler handler28 = ((DownloadAidlServiceImpl)this).handler;
                    boolean hasRunning = false;
                    if (handler28 != null) {
                        hasRunning = handler28.hasRunningTasks();
                    }
                    response.writeNoException();
                    response.writeInt(hasRunning ? 1 : 0);
                    return true;
                case TRANSACTION_setTaskFlag:
                    request.enforceInterface(signature);
                    int taskFlagId = request.readInt();
                    boolean taskFlag = request.readInt() != 0;
                    // Goes through the TaskManager singleton, so it works whether or not a handler
                    // is attached.
                    TaskManager.getInstance().setTaskFlag(taskFlagId, taskFlag);
                    response.writeNoException();
                    return true;
                case TRANSACTION_getTaskPriority:
                    request.enforceInterface(signature);
                    int taskFlagId2 = request.readInt();
                    // The priority comes straight from TaskManager and is written after the
                    // no-exception marker.
                    int taskPriority = TaskManager.getInstance().getTaskPriority(taskFlagId2);
                    response.writeNoException();
                    response.writeInt(taskPriority);
                    return true;
                case TRANSACTION_saveChunk:
                    request.enforceInterface(signature);
                    // A TaskChunk is decoded only when its presence marker is nonzero; otherwise
                    // the handler gets null.
                    TaskChunk chunk3 = null;
                    if (request.readInt() != 0) {
                        chunk3 = TaskChunk.CREATOR.createFromParcel(request);
                    }
                    DownloadHandler handler29 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler29 != null) {
                        handler29.saveChunk(chunk3);
                    }
                    response.writeNoException();
                    return true;
                case TRANSACTION_removeTask:
                    request.enforceInterface(signature);
                    // Same presence-marker decoding as checkTask; the result is written as 1 or 0,
                    // with 0 also sent when no handler is attached.
                    DownloadInfo info3 = null;
                    if (request.readInt() != 0) {
                        info3 = DownloadInfo.CREATOR.createFromParcel(request);
                    }
                    DownloadHandler handler30 = ((DownloadAidlServiceImpl)this).handler;
                    boolean removed = false;
                    if (handler30 != null) {
                        removed = handler30.removeTask(info3);
                    }
                    response.writeNoException();
                    response.writeInt(removed ? 1 : 0);
                    return true;
                case TRANSACTION_isTaskFinished:
                    request.enforceInterface(signature);
                    int taskId13 = request.readInt();
                    DownloadHandler handler31 = ((DownloadAidlServiceImpl)this).handler;
                    boolean finished = false;
                    if (handler31 != null) {
                        finished = handler31.isTaskFinished(taskId13);
                    }
                    response.writeNoException();
                    response.writeInt(finished ? 1 : 0);
                    return true;
                case TRANSACTION_clearTaskData:
                    request.enforceInterface(signature);
                    int taskId14 = request.readInt();
                    DownloadHandler handler32 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler32 != null) {
                        handler32.clearTaskData(taskId14);
                    }
                    response.writeNoException();
                    return true;
                case TRANSACTION_updateProgress:
                    request.enforceInterface(signature);
                    // Reads two ints and then a long, the same order in which Proxy.updateProgress
                    // writes task id, segment and progress.
                    int progressTaskId = request.readInt();
                    int segment = request.readInt();
                    long segmentProgress = request.readLong();
                    DownloadHandler handler33 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler33 != null) {
                        handler33.updateProgress(progressTaskId, segment, segmentProgress);
                    }
                    response.writeNoException();
                    return true;
                case TRANSACTION_updateChunkProgress:
                    request.enforceInterface(signature);
                    // Three ints and then a long, matching Proxy.updateChunkProgress; the values
                    // are passed to the handler in the order they were read.
                    int chunkIndex0 = request.readInt();
                    int status = request.readInt();
                    int segmentStart = request.readInt();
                    long chunkTotal = request.readLong();
                    DownloadHandler handler34 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler34 != null) {
                        handler34.updateChunkProgress(chunkIndex0, status, segmentStart, chunkTotal);
                    }
                    response.writeNoException();
                    return true;
                case TRANSACTION_updateChunkState:
                    request.enforceInterface(signature);
                    // Four ints in the order Proxy.updateChunkState writes them, forwarded
                    // unchanged.
                    int chunk0 = request.readInt();
                    int segmentStart1 = request.readInt();
                    int segmentEnd = request.readInt();
                    int segmentState = request.readInt();
                    DownloadHandler handler35 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler35 != null) {
                        handler35.updateChunkState(chunk0, segmentStart1, segmentEnd, segmentState);
                    }
                    response.writeNoException();
                    return true;
                case TRANSACTION_isTaskStopped:
                    request.enforceInterface(signature);
                    int stoppedTaskId = request.readInt();
                    DownloadHandler handler36 = ((DownloadAidlServiceImpl)this).handler;
                    boolean stopped = false;
                    if (handler36 != null) {
                        stopped = handler36.isTaskStopped(stoppedTaskId);
                    }
                    response.writeNoException();
                    response.writeInt(stopped ? 1 : 0);
                    return true;
                case TRANSACTION_stopService:
                    request.enforceInterface(signature);
                    DownloadHandler handler37 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler37 != null) {
                        handler37.stopService();
                    }
                    response.writeNoException();
                    return true;
                case TRANSACTION_updateChunks:
                    request.enforceInterface(signature);
                    int updateChunksTaskId = request.readInt();
                    // Each list element carries its own presence marker; createTypedArrayList
                    // returns null when the caller sent a null list.
                    ArrayList<TaskChunk> updateChunks = request.createTypedArrayList(TaskChunk.CREATOR);
                    DownloadHandler handler38 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler38 != null) {
                        handler38.updateChunks(updateChunksTaskId, updateChunks);
                    }
                    response.writeNoException();
                    return true;
                case TRANSACTION_saveChunks:
                    request.enforceInterface(signature);
                    int saveChunksTaskId = request.readInt();
                    // Decoded the same way as updateChunks but forwarded to handler.saveChunks.
                    ArrayList<TaskChunk> saveChunks = request.createTypedArrayList(TaskChunk.CREATOR);
                    DownloadHandler handler39 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler39 != null) {
                        handler39.saveChunks(saveChunksTaskId, saveChunks);
                    }
                    response.writeNoException();
                    return true;
                case TRANSACTION_setProcessCallback:
                    request.enforceInterface(signature);
                    // Same local-or-proxy lookup as registerTaskListener, using the process
                    // callback's own descriptor string.
                    IBinder binder1 = request.readStrongBinder();
                    if (binder1 != null) {
                        IInterface local1 = binder1.queryLocalInterface("yb.com.ss.android.socialbase.downloader.depend.ProcessAidlCallback");
                        if (local1 != null && local1 instanceof ProcessCallback) {
                            processCallback = (ProcessCallback) local1;
                        } else {
                            processCallback = new ProcessCallback.ProcessCallbackStub.ProcessCallbackProxy(binder1);
                        }
                    } else {
                        processCallback = null;
                    }
                    ((DownloadAidlServiceImpl)this).setProcessCallback(processCallback);
                    response.writeNoException();
                    return true;
                case TRANSACTION_setTaskState:
                    request.enforceInterface(signature);
                    int setTaskId = request.readInt();
                    int setState = request.readInt();
                    DownloadHandler handler40 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler40 != null) {
                        handler40.setTaskState(setTaskId, setState);
                    }
                    response.writeNoException();
                    return true;
                case TRANSACTION_getTaskCallback:
                    request.enforceInterface(signature);
                    int callbackTaskId = request.readInt();
                    DownloadHandler handler41 = ((DownloadAidlServiceImpl)this).handler;
                    NotificationEventListener wrapped = null;
                    if (handler41 != null) {
                        // The handler's listener passes through BinderUtils.wrapListener before
                        // being returned; when no handler is attached, wrapped stays null.
                        wrapped = BinderUtils.wrapListener(handler41.getTaskCallback(callbackTaskId));
                    }
                    response.writeNoException();
                    // The wrapped value is cast to NotificationEventListener.Stub so it can be
                    // written as a binder; a null value is written as a null binder.
                    response.writeStrongBinder(wrapped != null ? (NotificationEventListener.Stub) wrapped : null);
                    return true;
                case TRANSACTION_getTaskStatus:
                    request.enforceInterface(signature);
                    int statusTaskId = request.readInt();
                    // Returned by the implementation directly, then sent as a binder so the caller
                    // receives a remote reference.
                    NotificationClickCallback statusCallback = ((DownloadAidlServiceImpl)this).getTaskStatus(statusTaskId);
                    response.writeNoException();
                    response.writeStrongBinder(statusCallback != null ? (NotificationClickCallback.Stub) statusCallback : null);
                    return true;
                case TRANSACTION_bindTaskCallback:
                    request.enforceInterface(signature);
                    int bindTaskId = request.readInt();
                    // The incoming binder is turned back into a NotificationEventListener, then
                    // passed through BinderUtils.unwrapListener before the handler stores it.
                    NotificationEventListener bindListener = NotificationEventListener.Stub.asInterface(request.readStrongBinder());
                    DownloadHandler handler42 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler42 != null) {
                        handler42.bindTaskCallback(bindTaskId, BinderUtils.unwrapListener(bindListener));
                    }
                    response.writeNoException();
                    return true;
                case TRANSACTION_getTaskSettings:
                    request.enforceInterface(signature);
                    int settingsTaskId = request.readInt();
                    // Fetched from the implementation directly, without going through the handler.
                    taskSettings = ((DownloadAidlServiceImpl)this).getTaskSettings(settingsTaskId);
                    response.writeNoException();
                    // The settings object must be a TaskSettings.TaskSettingsStub to be written as
                    // a binder; null is written as a null binder.
                    response.writeStrongBinder(taskSettings != null ? (TaskSettings.TaskSettingsStub) taskSettings : null);
                    return true;
                case TRANSACTION_isIdle:
                    request.enforceInterface(signature);
                    DownloadHandler handler43 = ((DownloadAidlServiceImpl)this).handler;
                    // Written as 0 when no handler is attached.
                    boolean idle = false;
                    if (handler43 != null) {
                        idle = handler43.isIdle();
                    }
                    response.writeNoException();
                    response.writeInt(idle ? 1 : 0);
                    return true;
                case TRANSACTION_setTotalBytes:
                    request.enforceInterface(signature);
                    int totalTaskId = request.readInt();
                    // The long follows the int, matching Proxy.setTotalBytes.
                    long newTotalBytes = request.readLong();
                    DownloadHandler handler44 = ((DownloadAidlServiceImpl)this).handler;
                    if (handler44 != null) {
                        handler44.setTotalBytes(totalTaskId, newTotalBytes);
                    }
                    response.writeNoException();
                    return true;
                default:
                    // Unknown codes go to Binder.onTransact, which handles framework codes and
                    // returns false for anything else.
                    return super.onTransact(transaction, request, response, flags);
            }
        }

        /**
         * Client side: each method turns its arguments into a Parcel, sends it to the remote
         * binder with the matching code, and decodes the reply. Exceptions thrown by the service
         * come back through readException and are rethrown here.
         */
        public static class Proxy implements DownloadAidlService {
            /**
             * The binder this proxy sends all transactions to; asBinder returns it.
             */
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            /**
             * Each synchronous Proxy method follows the same pattern: obtain request and reply
             * Parcels, write the token and arguments, transact with flags 0 so the call blocks
             * until the service replies, call readException, and recycle both Parcels in finally,
             * even when the call throws.
             */
            @Override
            public void setTaskFlag(int taskId, boolean flag) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    // Written first so that enforceInterface on the receiving side can check it
                    // before reading arguments.
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    request.writeInt(flag ? 1 : 0);
                    // The literal 35 is TRANSACTION_setTaskFlag; the number and the argument order
                    // must match the onTransact case.
                    proxy.remote.transact(35, request, response, 0);
                    // Rethrows an exception the service reported, and consumes the no-exception
                    // marker otherwise.
                    response.readException();
                } finally {
                    // Recycling returns the Parcels to the pool; no Parcel is used after this
                    // point.
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void bindTaskCallback(int taskId, NotificationEventListener listener) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    // The listener must be a NotificationEventListener.Stub to be sent as a
                    // binder; a null listener is written as a null binder.
                    request.writeStrongBinder(listener != null ? (NotificationEventListener.Stub) listener : null);
                    proxy.remote.transact(52, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void setProcessCallback(ProcessCallback callback) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The callback is written as a binder, so the service can call it back in this
                    // process.
                    request.writeStrongBinder(callback != null ? (ProcessCallback.ProcessCallbackStub) callback : null);
                    proxy.remote.transact(48, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public List<DownloadInfo> queryTasksByUrl(String url) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeString(url);
                    proxy.remote.transact(12, request, response, 0);
                    response.readException();
                    // The reply is a typed list; a length of -1 from the service, sent when it has
                    // no handler, makes this return null.
                    return response.createTypedArrayList(DownloadInfo.CREATOR);
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void cancelAll() throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    // No arguments follow the token for code 7.
                    proxy.remote.transact(7, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void pauseTask(int taskId) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    proxy.remote.transact(2, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void setTaskState(int taskId, int state) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    request.writeInt(state);
                    // Two ints in the order the service reads them: task id, then state.
                    proxy.remote.transact(49, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void updateProgress(int taskId, int segment, long progress) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    request.writeInt(segment);
                    request.writeLong(progress);
                    // int, int, long: task id, segment, progress.
                    proxy.remote.transact(41, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void setTotalBytes(int taskId, long totalBytes) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    request.writeLong(totalBytes);
                    // The long follows the int; swapping them would make the service misread both
                    // values.
                    proxy.remote.transact(55, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void showNotification(int taskId, Notification notification) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                // No reply Parcel is used because the call is one-way.
                Parcel response = null;
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    if (notification != null) {
                        request.writeInt(1);
                        notification.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    // Flag 1 is IBinder.FLAG_ONEWAY: transact returns without waiting, and the
                    // service writes no reply, so there is no readException call and remote errors
                    // are not reported to this caller.
                    proxy.remote.transact(28, request, response, 1);
                } finally {
                    // Only the request Parcel was obtained, so only it is recycled.
                    request.recycle();
                }
            }

            @Override
            public void pauseTasks(List<String> taskIds) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    // writeStringList writes the count and each string; a null list is written as
                    // -1 and arrives as null.
                    request.writeStringList(taskIds);
                    proxy.remote.transact(19, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void setForeground(boolean enable) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                // No reply Parcel, as for showNotification.
                Parcel response = null;
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(enable ? 1 : 0);
                    // One-way like showNotification: the call returns before the service acts on
                    // it.
                    proxy.remote.transact(29, request, response, 1);
                } finally {
                    request.recycle();
                }
            }

            @Override
            public boolean checkTask(DownloadInfo info) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    // Starts as true and is set to false only when the reply int is 0, so any
                    // nonzero reply counts as true.
                    boolean result = true;
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (info != null) {
                        request.writeInt(1);
                        // Preceded by the presence marker 1 so the service knows a DownloadInfo
                        // follows; null is sent as a single 0.
                        info.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    proxy.remote.transact(27, request, response, 0);
                    response.readException();
                    // The reply holds the no-exception marker, already consumed by readException,
                    // and then the boolean as an int.
                    if (response.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than this object, so the proxy can be passed on
                // to other processes.
                return this.remote;
            }

            @Override
            public List<DownloadInfo> queryDownloadedTasks(String filter) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeString(filter);
                    proxy.remote.transact(16, request, response, 0);
                    response.readException();
                    // Returns null when the service sent a null list, for example when it had no
                    // handler.
                    return response.createTypedArrayList(DownloadInfo.CREATOR);
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public boolean removeTask(DownloadInfo info) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    // Same decoding as checkTask: any nonzero reply makes this true.
                    boolean result = true;
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (info != null) {
                        request.writeInt(1);
                        // Flag 0 here is the plain write used for arguments, as opposed to the
                        // return-value flag 1 used by the service.
                        info.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    proxy.remote.transact(38, request, response, 0);
                    response.readException();
                    if (response.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public boolean isTaskRunning(int taskId) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    proxy.remote.transact(4, request, response, 0);
                    response.readException();
                    // Any nonzero int means true; the service writes 1 or 0.
                    return response.readInt() != 0;
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public List<DownloadInfo> queryTasksByTag(String tag) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeString(tag);
                    proxy.remote.transact(17, request, response, 0);
                    response.readException();
                    // Same typed-list decoding as queryTasksByUrl, including the null case.
                    return response.createTypedArrayList(DownloadInfo.CREATOR);
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void resumeTask(int taskId) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    proxy.remote.transact(5, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public boolean hasRunningTasks() throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    proxy.remote.transact(34, request, response, 0);
                    response.readException();
                    // No argument is sent; the reply is a single int read as a boolean.
                    return response.readInt() != 0;
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public List<DownloadInfo> queryCompletedTasks(String filter) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeString(filter);
                    proxy.remote.transact(18, request, response, 0);
                    response.readException();
                    // Same typed-list decoding, with null returned when the service sends -1.
                    return response.createTypedArrayList(DownloadInfo.CREATOR);
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void stopService() throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    proxy.remote.transact(45, request, response, 0);
                    // A synchronous call, so this returns only after the service has handled code
                    // 45 and replied.
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void deleteTask(int taskId) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    proxy.remote.transact(6, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void updateChunkProgress(int taskId, int index, int step, long progress) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    request.writeInt(index);
                    request.writeInt(step);
                    request.writeLong(progress);
                    // Three ints and a long, in the order updateChunkProgress declares them; the
                    // service reads them in that order.
                    proxy.remote.transact(42, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public long getTotalBytes(int taskId) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    proxy.remote.transact(8, request, response, 0);
                    response.readException();
                    // Reads a long, matching the service's writeLong; the service writes 0 when no
                    // handler is attached.
                    return response.readLong();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public List<DownloadInfo> queryTasksByDir(String dir) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeString(dir);
                    proxy.remote.transact(31, request, response, 0);
                    response.readException();
                    // Returns null when the service sent a null list.
                    return response.createTypedArrayList(DownloadInfo.CREATOR);
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void updateChunkState(int taskId, int index, int step, int state) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    request.writeInt(index);
                    request.writeInt(step);
                    request.writeInt(state);
                    // Four ints, read back by the service in the same order.
                    proxy.remote.transact(43, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public boolean isIdle() throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    proxy.remote.transact(54, request, response, 0);
                    response.readException();
                    // The service writes 0 when it has no handler, so false can also mean no
                    // handler.
                    return response.readInt() != 0;
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public int getTaskProgress(int taskId) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    proxy.remote.transact(9, request, response, 0);
                    response.readException();
                    // The service writes 0 when no handler is attached.
                    return response.readInt();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void addSegmentCallback(int taskId, int segmentIndex, DownloadAidlListener listener, int priority, boolean start) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    request.writeInt(segmentIndex);
                    // Only a DownloadAidlListener.Stub can be written here as a binder; null is
                    // written as a null binder and reaches the service as null.
                    request.writeStrongBinder(listener != null ? (DownloadAidlListener.Stub) listener : null);
                    request.writeInt(priority);
                    request.writeInt(start ? 1 : 0);
                    proxy.remote.transact(25, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public boolean isTaskPaused(int taskId) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    proxy.remote.transact(10, request, response, 0);
                    response.readException();
                    return response.readInt() != 0;
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void addSegmentCallbackWithFlag(int taskId, int segmentIndex, DownloadAidlListener listener, int priority, boolean start, boolean moveLast) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    request.writeInt(segmentIndex);
                    request.writeStrongBinder(listener != null ? (DownloadAidlListener.Stub) listener : null);
                    request.writeInt(priority);
                    request.writeInt(start ? 1 : 0);
                    // The sixth value is the extra boolean that distinguishes code 26 from code
                    // 25.
                    request.writeInt(moveLast ? 1 : 0);
                    proxy.remote.transact(26, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public DownloadInfo getTaskInfo(int taskId) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    proxy.remote.transact(11, request, response, 0);
                    response.readException();
                    // A marker of 0 means the service found nothing or had no handler; otherwise
                    // the DownloadInfo is built from the rest of the reply.
                    return response.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(response) : null;
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void saveChunk(TaskChunk chunk) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Presence marker: 1 followed by the chunk, or 0 for null, matching the
                    // service's readInt() != 0 check.
                    if (chunk != null) {
                        request.writeInt(1);
                        chunk.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    proxy.remote.transact(37, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public List<TaskChunk> getTaskChunks(int taskId) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    proxy.remote.transact(13, request, response, 0);
                    response.readException();
                    // Each TaskChunk is rebuilt through TaskChunk.CREATOR; a -1 length from the
                    // service returns null.
                    return response.createTypedArrayList(TaskChunk.CREATOR);
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void cancelTask(int taskId) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    proxy.remote.transact(23, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void saveChunks(int taskId, List<TaskChunk> chunks) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    // writeTypedList writes the count and then each chunk with its own presence
                    // marker; a null list is written as -1.
                    request.writeTypedList(chunks);
                    proxy.remote.transact(47, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void updateChunks(int taskId, List<TaskChunk> chunks) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    // Same encoding as saveChunks but sent as code 46, so the service calls
                    // updateChunks instead.
                    request.writeTypedList(chunks);
                    proxy.remote.transact(46, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void restartTask(int taskId) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    proxy.remote.transact(33, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void registerSegmentCallback(int taskId, int segmentIndex, DownloadAidlListener listener, int priority, boolean start) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    request.writeInt(segmentIndex);
                    // Written in the same order as addSegmentCallback but sent as code 24.
                    request.writeStrongBinder(listener != null ? (DownloadAidlListener.Stub) listener : null);
                    request.writeInt(priority);
                    request.writeInt(start ? 1 : 0);
                    proxy.remote.transact(24, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public int getTaskPriority(int taskId) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    proxy.remote.transact(36, request, response, 0);
                    response.readException();
                    // The priority is read straight from the reply.
                    return response.readInt();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public boolean isTaskFinished(int taskId) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    proxy.remote.transact(39, request, response, 0);
                    response.readException();
                    return response.readInt() != 0;
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void clearTaskData(int taskId) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    proxy.remote.transact(40, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public boolean isTaskStopped(int taskId) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    proxy.remote.transact(44, request, response, 0);
                    response.readException();
                    return response.readInt() != 0;
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public NotificationEventListener getTaskCallback(int taskId) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    proxy.remote.transact(50, request, response, 0);
                    response.readException();
                    // The reply binder is turned into a NotificationEventListener whose calls go
                    // to the service process.
                    return NotificationEventListener.Stub.asInterface(response.readStrongBinder());
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public NotificationClickCallback getTaskStatus(int taskId) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    proxy.remote.transact(51, request, response, 0);
                    response.readException();
                    // Same binder-to-interface conversion as getTaskCallback, for
                    // NotificationClickCallback.
                    return NotificationClickCallback.Stub.asInterface(response.readStrongBinder());
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public TaskSettings getTaskSettings(int taskId) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    proxy.remote.transact(53, request, response, 0);
                    response.readException();
                    // TaskSettingsStub.asInterface turns the reply binder into a usable
                    // TaskSettings.
                    return TaskSettings.TaskSettingsStub.asInterface(response.readStrongBinder());
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public boolean isTaskQueued(int taskId) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    proxy.remote.transact(32, request, response, 0);
                    response.readException();
                    // The service writes 0 when it has no handler.
                    return response.readInt() != 0;
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void setTaskEnabled(int taskId, boolean enable) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    // The boolean is written as 1 or 0 after the task id.
                    request.writeInt(enable ? 1 : 0);
                    proxy.remote.transact(3, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void registerTaskListener(TaskRequest listener) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The listener must be a TaskRequest.TaskRequestStub to be written as a
                    // binder; the service looks it up under its own descriptor on arrival.
                    request.writeStrongBinder(listener != null ? (TaskRequest.TaskRequestStub) listener : null);
                    proxy.remote.transact(1, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void setAutoRetry(int taskId, boolean autoRetry) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    request.writeInt(taskId);
                    request.writeInt(autoRetry ? 1 : 0);
                    // Uses code 21; the service also accepts code 22 with the same layout, but
                    // this method always sends 21.
                    proxy.remote.transact(21, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void cancelTasks(List<String> taskIds) throws RemoteException {
                Proxy proxy = this;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null list is written as -1 and reaches the service's cancelTasks as null.
                    request.writeStringList(taskIds);
                    proxy.remote.transact(20, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }
        }
    }
}
