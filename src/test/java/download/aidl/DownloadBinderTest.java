/*
 * Tests of the download AIDL service, each call crossing a Binder transaction. The first two tests
 * (name order is fixed) use the service bound at app start and download real bytes from the local
 * server. Later tests create tasks that are paused or never fetched and drive the transaction
 * codes and callback interfaces. remote() wraps the bound binder in a Proxy, and start() registers
 * a task and looks its id up by URL. settleUntil() polls a condition, and listener() puts a
 * Recorder behind a Binder Proxy2. Recorder turns every listener event into an
 * "event:name:onMainThread" string that the tests compare as lists.
 */
package download.aidl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.FileDownloadServiceProxy;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ad.reward.csj.AdSwitch;
import app.download.aidl.DiskSpaceCallback;
import app.download.aidl.DiskSpaceHandler;
import app.download.aidl.DownloadAidlListener;
import app.download.aidl.DownloadAidlMonitorDepend;
import app.download.aidl.DownloadMonitorDepend;
import app.download.aidl.ForbiddenCallback;
import app.download.aidl.ForbiddenHandler;
import app.download.aidl.NotificationClickCallback;
import app.download.aidl.NotificationEventListener;
import app.download.impl.BinderUtils;
import app.download.impl.MonitorDependWrapper;
import download.model.TaskChunk;
import download.model.TaskRequest;
import download.service.DownloadServiceConnection;
import download.service.IndependentProcessDownloadService;
import server.StandInServer;
import start.StartApp;
import vendor.common.social.android.base.downloader.exception.DownloadException;
import vendor.common.social.android.base.downloader.model.DownloadInfo;

// The downloader service as the ad SDK reaches it: bound by the CSJ stand-in at SDK init (Application.onCreate), each
// call over a real Proxy -> Stub pair, the bytes fetched by FileDownloader from the stand-in server; then the Binder
// rules: every Proxy code reaching its Stub branch with its arguments in order, the callback pairs round-tripping,
// DownloadException and DownloadInfo surviving a Parcel.
@RunWith(StartApp.Runner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DownloadBinderTest {
    /**
     * Served by the local server; its bytes are read from the server's data folder for comparison.
     */
    private static final String APK = "https://app.example/download/kuwan.apk";
    /**
     * Save folder for the tasks in the table and callback tests, which are paused at once or never
     * run, so no file there is checked.
     */
    private static final String DIR = "/data/dl";

    /**
     * Like Callable: lets table rows and settleUntil hold lambdas that throw checked exceptions.
     */
    interface Call {
        Object call() throws Exception;
    }

    @BeforeClass
    public static void setUp() {
        StandInServer.start();
        // bindService reaches the manifest's services as on a device (Robolectric answers a null binder otherwise)
        System.setProperty("robolectric.bindRealServices", "true");
        // Turning the switch off makes the next application start initialise the CSJ SDK again,
        // and with it bind the download service.
        AdSwitch.enabled = false; // as in a fresh process: the next app start initialises the CSJ SDK again
    }

    @AfterClass
    public static void tearDown() {
        // Restores Robolectric's default for test classes that run later in the same JVM.
        System.clearProperty("robolectric.bindRealServices");
    }

    @Before
    public void freeSpace() {
        // the storage has room, as on a device (Robolectric's StatFs reports none); FileDownloader checks it when the
        // server names the file's size (Content-Range)
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
    }

    @After
    public void unbind() throws Exception {
        // FileDownloader's connection is static: the next test's app binds its own service
        FileDownloadServiceProxy.getImpl().unbindByContext(RuntimeEnvironment.getApplication());
    }

    /** The service bound at SDK init, over a Proxy. */
    private static DownloadAidlService remote() throws Exception {
        // Lets the bind started during app start complete, so the static service reference is set
        // before it is read.
        StartApp.Runner.settle(100);
        assertNotNull(DownloadServiceConnection.service);
        // Calls go through the Proxy, so every argument and result is written to and read from a
        // Parcel by the Stub. Calling the service object directly would skip that.
        return new DownloadAidlService.Stub.Proxy(DownloadServiceConnection.service.asBinder());
    }

    private static int start(DownloadAidlService remote, String url, String name, String dir, DownloadAidlListener listener) throws Exception {
        // The task info and listener are handed to the service through a TaskRequest stub. The
        // returned id is the first task the service lists for this URL.
        final DownloadInfo info = new DownloadInfo(url, name, dir);
        // This tag is what queryTasksByTag("ad") finds later.
        info.tag = "ad";
        remote.registerTaskListener(new TaskRequest.TaskRequestStub() {
            public DownloadInfo getDownloadInfo() { return info; }
            public DownloadAidlListener getListener() { return listener; }
        });
        return remote.queryTasksByUrl(url).get(0).id;
    }

    private static void settleUntil(Call done) throws Exception {
        // Polls at most 40 times at 250 ms, about 10 seconds. The extra settle afterwards lets
        // events posted after the state change, such as the final "complete", reach the recorder.
        for (int i = 0; i < 40 && !(Boolean) done.call(); i++) StartApp.Runner.settle(250);
        StartApp.Runner.settle(250);
    }

    private static DownloadAidlListener listener(Recorder recorder, boolean post) {
        // ListenerWrapper is the Stub, and Proxy2 puts a transaction between the service and it.
        // With post true each event is queued to the main looper rather than delivered in the
        // call, as the binder test shows.
        return new DownloadAidlListener.Stub.Proxy2(new BinderUtils.ListenerWrapper(recorder, post));
    }

    /** This and the next run first (by name): FileDownloader keeps its service connection and message station in statics,
     *  which outlive a test's Application (one per process on a device); after the later tests, downloads are not delivered. */
    @Test
    public void aDownloadsTheServedFileAndPausesResumesRestartsDeletes() throws Exception {
        DownloadAidlService remote = remote();
        Recorder recorder = new Recorder();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kuwan.apk");
        int id = start(remote, APK, "kuwan.apk", file.getParent(), listener(recorder, true));
        // Pausing straight after start, then resuming after 500 ms, exercises pause and resume on
        // a live download before it finishes.
        remote.pauseTask(id);
        assertTrue(remote.isTaskPaused(id));
        StartApp.Runner.settle(500);
        remote.resumeTask(id);
        assertFalse(remote.isTaskPaused(id));
        settleUntil(() -> remote.isTaskFinished(id));

        // The server's files sit under the folder named by the standin.data property, so this is
        // the exact content it sent.
        byte[] served = Files.readAllBytes(Path.of(System.getProperty("standin.data"), "pages", "download", "kuwan.apk"));
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
        assertEquals(served.length, remote.getTotalBytes(id));
        // A finished task reports 100 percent, and its total bytes equal the served file's length.
        assertEquals(100, remote.getTaskProgress(id));
        assertEquals(DownloadInfo.STATUS_SUCCESSFUL, remote.getTaskInfo(id).status);
        // the stopped download's own late "paused" is not heard
        assertEquals(List.of("pause:kuwan.apk:true", "resume:kuwan.apk:true"), recorder.events.subList(0, 2));
        assertEquals("complete:kuwan.apk:true", recorder.events.get(recorder.events.size() - 1));
        assertFalse(remote.isTaskRunning(id));
        assertTrue(remote.isIdle());
        assertTrue(ids(remote.queryTasksByTag("ad")).contains(id));
        assertTrue(ids(remote.queryTasksByDir(file.getParent())).contains(id));
        assertTrue(ids(remote.queryDownloadedTasks(null)).contains(id));

        recorder.events.clear();
        // A restart shows up as a cancel followed by a fresh start, and downloads the same bytes
        // again to the same file.
        remote.restartTask(id);
        settleUntil(() -> remote.isTaskFinished(id));
        assertEquals(List.of("cancel:kuwan.apk:true", "start:kuwan.apk:true"), recorder.events.subList(0, 2));
        assertEquals("complete:kuwan.apk:true", recorder.events.get(recorder.events.size() - 1));
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));

        // Deleting removes the task record, the downloaded file and the URL lookup together.
        remote.deleteTask(id);
        assertNull(remote.getTaskInfo(id));
        assertFalse(file.exists());
        assertTrue(remote.queryTasksByUrl(APK).isEmpty());
    }

    @Test
    public void aMissingFileReachesTheListenerAsAFailure() throws Exception {
        DownloadAidlService remote = remote();
        Recorder recorder = new Recorder();
        String dir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
        // The server has no such file; the listener hears error code 1000 between start and
        // failed.
        int id = start(remote, "https://app.example/download/nothere.apk", "nothere.apk", dir, listener(recorder, true));
        settleUntil(() -> remote.isTaskStopped(id));
        assertEquals(DownloadInfo.STATUS_FAILED, remote.getTaskInfo(id).status);
        assertEquals(List.of("start:nothere.apk:true", "error1000:nothere.apk:true", "failed:nothere.apk:true"), recorder.events);
        // A failed download leaves no partial file behind.
        assertFalse(new File(dir, "nothere.apk").exists());
    }

    @Test
    public void cancelAllStopsEveryTaskForGood() throws Exception {
        DownloadAidlService remote = remote();
        Recorder recorder = new Recorder();
        String dir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
        // Distinct query strings give each task its own URL, so start()'s lookup by URL returns
        // the right id for each.
        int a = start(remote, APK + "?a", "a.apk", dir, listener(recorder, true));
        int b = start(remote, APK + "?b", "b.apk", dir, listener(recorder, true));
        remote.cancelAll();
        StartApp.Runner.settle(1000);
        // Each task's listener hears exactly one cancel, in the order the tasks were registered.
        assertEquals(List.of("cancel:a.apk:true", "cancel:b.apk:true"), recorder.events);
        assertEquals(DownloadInfo.STATUS_CANCELED, remote.getTaskInfo(a).status);
        assertEquals(DownloadInfo.STATUS_CANCELED, remote.getTaskInfo(b).status);
    }

    /** A call that has no Proxy method (codes 14, 15, 30), written as a Proxy would. */
    private static Parcel raw(DownloadAidlService remote, int code, String... args) throws RemoteException {
        // Writes the call the way a Proxy does: the interface token first, then the string
        // arguments in order.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("yb.com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
        for (String arg : args) data.writeString(arg);
        remote.asBinder().transact(code, data, reply, 0);
        // readException throws here if the Stub wrote an exception. Otherwise it leaves the reply
        // positioned at the first result for the caller to read.
        reply.readException();
        return reply;
    }

    private static List<Integer> ids(List<DownloadInfo> infos) {
        List<Integer> out = new ArrayList<>();
        for (DownloadInfo info : infos) out.add(info.id);
        return out;
    }

    private static List<Object> chunks(DownloadAidlService remote, int id) throws RemoteException {
        List<Object> out = new ArrayList<>();
        // Formats each chunk as index@offset/state. For example, chunk 1 starting at 2048 in state
        // 0 becomes "1@2048/0".
        for (TaskChunk c : remote.getTaskChunks(id)) out.add(c.chunkIndex + "@" + c.curOffset + "/" + c.state);
        return out;
    }

    @Test
    public void everyCodeReachesItsBranchWithItsArguments() throws Exception {
        DownloadAidlService remote = remote();
        String url = "https://app.example/download/none.apk";
        // No listener is attached. The task is paused at once, so the rows below change its state
        // only through their own calls.
        int id = start(remote, url, "none.apk", DIR, null);
        remote.pauseTask(id); // nothing moves any more
        Recorder heard = new Recorder();
        Recorder replaced = new Recorder();
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "dl").setContentTitle("none.apk").build();
        // Each row holds a label naming the codes it reaches, the call, and the expected result.
        // Rows run in order, and each one starts from the state the previous left. For example,
        // the 4096 total set in row 55 makes the progress 1024 * 100 / 4096 = 25 in row 41. Row
        // 37's chunks are changed in row 42 and cleared in row 40.
        Object[][] table = {
                {"3 setTaskEnabled", (Call) () -> { remote.setTaskEnabled(id, false); remote.resumeTask(id); return remote.isTaskQueued(id); }, false},
                {"49 setTaskState, 4, 34, 54", (Call) () -> { remote.setTaskState(id, DownloadInfo.STATUS_RUNNING);
                    return List.of(remote.isTaskRunning(id), remote.hasRunningTasks(), remote.isIdle()); }, List.of(true, true, false)},
                {"10 isTaskPaused, 44", (Call) () -> { remote.setTaskState(id, DownloadInfo.STATUS_PAUSED);
                    return List.of(remote.isTaskPaused(id), remote.isTaskStopped(id)); }, List.of(true, true)},
                {"32 isTaskQueued, 30", (Call) () -> { remote.setTaskState(id, DownloadInfo.STATUS_PENDING);
                    return List.of(remote.isTaskQueued(id), raw(remote, 30).readInt()); }, List.of(true, 1)},
                {"39 isTaskFinished, 16, 18", (Call) () -> { remote.setTaskState(id, DownloadInfo.STATUS_SUCCESSFUL);
                    return List.of(remote.isTaskFinished(id), ids(remote.queryDownloadedTasks(null)).contains(id), ids(remote.queryCompletedTasks(null)).contains(id)); },
                        List.of(true, true, true)},
                {"55 setTotalBytes, 8", (Call) () -> { remote.setTotalBytes(id, 4096L); return remote.getTotalBytes(id); }, 4096L},
                {"41 updateProgress, 9, 11", (Call) () -> { remote.updateProgress(id, DownloadInfo.STATUS_PAUSED, 1024L);
                    // The progress is 1024 of the 4096 bytes set in the previous row, which gives
                    // 25. The status reads back as -2, the value the paused status has here.
                    DownloadInfo info = remote.getTaskInfo(id); return List.of(remote.getTaskProgress(id), info.status, info.curBytes); }, List.of(25, -2, 1024L)},
                {"37 saveChunk, 47, 13", (Call) () -> { remote.saveChunk(new TaskChunk(id, 0, 0, 2048));
                    remote.saveChunks(id, List.of(new TaskChunk(id, 1, 2048, 4096))); return chunks(remote, id); }, List.of("0@0/0", "1@2048/0")},
                {"42 updateChunkProgress, 43", (Call) () -> { remote.updateChunkProgress(id, 1, 0, 3000L);
                    // Chunk 1's offset moves from 2048 to 3000 and its state becomes 3; chunk 0 is
                    // untouched.
                    remote.updateChunkState(id, 1, 0, 3); return chunks(remote, id); }, List.of("0@0/0", "1@3000/3")},
                {"46 updateChunks", (Call) () -> { remote.updateChunks(id, List.of(new TaskChunk(id, 5, 0, 4096))); return chunks(remote, id); }, List.of("5@0/0")},
                {"40 clearTaskData", (Call) () -> { remote.clearTaskData(id); return List.of(chunks(remote, id).size(), remote.getTaskInfo(id).curBytes); }, List.of(0, 0L)},
                {"35 setTaskFlag, 36", (Call) () -> { remote.setTaskFlag(id, true); return remote.getTaskPriority(id); }, 1},
                {"14 findTaskId, 15 findTask", (Call) () -> { Parcel found = raw(remote, 15, url, DIR);
                    // Code 15's reply holds an int 1 followed by the task's DownloadInfo. Code
                    // 14's reply holds the task id alone.
                    return List.of(raw(remote, 14, url, DIR).readInt(), found.readInt(), DownloadInfo.CREATOR.createFromParcel(found).id); }, List.of(id, 1, id)},
                {"19 pauseTasks", (Call) () -> { remote.setTaskState(id, DownloadInfo.STATUS_RUNNING); remote.pauseTasks(List.of(url)); return remote.isTaskPaused(id); }, true},
                {"24, 25 segment callbacks, 20 cancelTasks", (Call) () -> {
                    remote.registerSegmentCallback(id, 0, new BinderUtils.ListenerWrapper(heard, false), 0, true);
                    remote.addSegmentCallback(id, 0, new BinderUtils.ListenerWrapper(heard, false), 0, true);
                    // Both the registered and the added segment callback are kept, so cancelling
                    // by URL gives two cancel events.
                    remote.setTaskState(id, DownloadInfo.STATUS_RUNNING); remote.cancelTasks(List.of(url)); return heard.events; },
                        List.of("cancel:none.apk:true", "cancel:none.apk:true")},
                {"26 addSegmentCallbackWithFlag (not kept), 23 cancelTask", (Call) () -> {
                    remote.addSegmentCallbackWithFlag(id, 0, new BinderUtils.ListenerWrapper(replaced, false), 0, true, false);
                    // After the flagged add, cancelTask reaches only the new listener. The earlier
                    // two stay at their two events.
                    remote.setTaskState(id, DownloadInfo.STATUS_RUNNING); remote.cancelTask(id); return List.of(heard.events.size(), replaced.events); },
                        List.of(2, List.of("cancel:none.apk:true"))},
                {"28 showNotification, 29 setForeground", (Call) () -> { remote.showNotification(id, notification); remote.setForeground(true);
                    // The service posts the notification under the task id, which is why the
                    // shadow manager is queried with id.
                    Notification shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
                    // setForeground(true) is expected to mark the shown notification as a
                    // foreground-service notification.
                    return List.of(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)), (shown.flags & Notification.FLAG_FOREGROUND_SERVICE) != 0); },
                        List.of("none.apk", true)},
                {"51 getTaskStatus, 53 getTaskSettings", (Call) () -> Arrays.asList(remote.getTaskStatus(id), remote.getTaskSettings(id)), Arrays.asList(null, null)},
                {"27 checkTask, 38 removeTask", (Call) () -> { DownloadInfo info = remote.getTaskInfo(id);
                    // checkTask answers true while the task exists, and false once removeTask has
                    // dropped it.
                    return List.of(remote.checkTask(info), remote.removeTask(info), remote.getTaskInfo(id) == null, remote.checkTask(info)); }, List.of(true, true, true, false)},
                {"45 stopService", (Call) () -> { int other = start(remote, url, "other.apk", DIR, null); remote.stopService(); return remote.isTaskPaused(other); }, true},
        };
        // The row's label is the assertion message, so a failing row names its codes.
        for (Object[] row : table) assertEquals((String) row[0], row[2], ((Call) row[1]).call());
    }

    @Test
    public void callbackPairsRoundTrip() throws Exception {
        DownloadAidlService remote = remote();
        int id = start(remote, "https://app.example/download/none.apk", "none.apk", DIR, null);
        DownloadInfo info = remote.getTaskInfo(id);
        List<String> heard = new ArrayList<>();

        // notification events: bound to the task across the service and fetched back, each call over Proxy2 -> Stub
        remote.bindTaskCallback(id, new NotificationEventListener.Stub() {
            public void dispatchEvent(int type, DownloadInfo i, String message, String extra) { heard.add(type + ":" + i.name + ":" + message + ":" + extra); }
            public String getLabel() { return "label"; }
            public boolean handleFlag(boolean flag) { return !flag; }
        });
        NotificationEventListener events = new NotificationEventListener.Stub.Proxy2(remote.getTaskCallback(id).asBinder());
        events.dispatchEvent(5, info, "msg", "extra");
        // handleFlag(true) returns !true, so the expected answer is "false".
        assertEquals(List.of("5:none.apk:msg:extra", "label", "false"), List.of(heard.get(0), events.getLabel(), String.valueOf(events.handleFlag(true))));

        // A Proxy2 around a local Stub: each boolean travels back through the reply Parcel.
        NotificationClickCallback click = new NotificationClickCallback.Stub.Proxy2(new NotificationClickCallback.Stub() {
            public boolean onClickShown(DownloadInfo i) { heard.add("shown:" + i.name); return true; }
            public boolean onClickOpen(DownloadInfo i) { heard.add("open:" + i.name); return false; }
            public boolean onClickDismiss(DownloadInfo i) { heard.add("dismiss:" + i.name); return true; }
        });
        assertEquals(List.of(true, false, true), List.of(click.onClickShown(info), click.onClickOpen(info), click.onClickDismiss(info)));

        DiskSpaceCallback ready = new DiskSpaceCallback.Stub() {
            public void onDiskSpaceReady() { heard.add("ready"); }
        };
        DiskSpaceHandler disk = new DiskSpaceHandler.Stub.Proxy2(new DiskSpaceHandler.Stub() {
            // The handler calls the ready callback through a Proxy2 whatever the outcome. So each
            // of the two checks adds "ready", and only the sizes decide the result.
            public boolean checkDiskSpace(long required, long free, DiskSpaceCallback callback) throws RemoteException {
                heard.add("disk:" + required + ":" + free);
                new DiskSpaceCallback.Stub.Proxy2(callback.asBinder()).onDiskSpaceReady();
                return required <= free;
            }
        });
        // 300 bytes needed with 200 free gives false; 100 needed with 200 free gives true.
        assertEquals(List.of(false, true), List.of(disk.checkDiskSpace(300L, 200L, ready), disk.checkDiskSpace(100L, 200L, ready)));

        ForbiddenCallback forbidden = new ForbiddenCallback.Stub() {
            public void onForbiddenList(List<String> list) { heard.add("forbidden:" + list); }
            public boolean isForbidden() { return true; }
        };
        ForbiddenHandler handler = new ForbiddenHandler.Stub.Proxy2(new ForbiddenHandler.Stub() {
            public boolean setForbiddenCallback(ForbiddenCallback callback) throws RemoteException {
                // The handler answers the callback over a Binder proxy: it sends the forbidden
                // list, then returns the callback's isForbidden answer.
                ForbiddenCallback proxy = new ForbiddenCallback.Stub.Proxy2(callback.asBinder());
                proxy.onForbiddenList(List.of("a.apk", "b.apk"));
                return proxy.isForbidden();
            }
        });
        assertTrue(handler.setForbiddenCallback(forbidden));

        // MonitorDependWrapper puts a plain DownloadMonitorDepend behind a Binder stub. The tag is
        // kept in the anonymous object's field, so a set followed by a get round-trips it.
        DownloadAidlMonitorDepend monitor = new DownloadAidlMonitorDepend.Stub.Proxy2(new MonitorDependWrapper(new DownloadMonitorDepend() {
            String tag;
            public void setMonitorTag(String t) { tag = t; }
            public String getMonitorTag() { return tag; }
            public int[] getMonitorIds() { return new int[] {7, 9}; }
        }));
        monitor.setMonitorTag("ad_download");
        assertEquals("ad_download", monitor.getMonitorTag());
        assertArrayEquals(new int[] {7, 9}, monitor.getMonitorIds());

        // The full order shows that each call ran once, in sequence, including the two "ready"
        // calls from the disk checks.
        assertEquals(List.of("5:none.apk:msg:extra", "shown:none.apk", "open:none.apk", "dismiss:none.apk",
                "disk:300:200", "ready", "disk:100:200", "ready", "forbidden:[a.apk, b.apk]"), heard);
    }


    /** Records the events the wrapped listener hears, and whether they came on the main thread. */
    static class Recorder implements BinderUtils.DownloadListener {
        final List<String> events = new ArrayList<>();

        private void add(String event, DownloadInfo info) {
            // true when the event ran on the main looper's thread, false on any other thread.
            events.add(event + ":" + info.name + ":" + (Looper.myLooper() == Looper.getMainLooper()));
        }

        public void onStart(DownloadInfo info) { add("start", info); }
        public void onProgress(DownloadInfo info) { add("progress", info); }
        public void onComplete(DownloadInfo info) { add("complete", info); }
        public void onFailed(DownloadInfo info) { add("failed", info); }
        public void onPause(DownloadInfo info) { add("pause", info); }
        public void onCancel(DownloadInfo info) { add("cancel", info); }
        public void onRetry(DownloadInfo info) { add("retry", info); }
        public void onResume(DownloadInfo info) { add("resume", info); }
        public void onWarning(DownloadInfo info, DownloadException e) { add("warning", info); }
        /**
         * The error code is part of the event name, for example "error1000" for the missing file.
         */
        public void onErrorOccurred(DownloadInfo info, DownloadException e) { add("error" + e.errorCode, info); }
        public void onErrorResume(DownloadInfo info, DownloadException e) { add("errorResume", info); }
    }

    @Test
    public void startPauseQueryAndListenerThroughBinder() throws Exception {
        // Creates the service object directly instead of binding through the app, and talks to its
        // onBind binder through a Proxy.
        IndependentProcessDownloadService service = Robolectric.buildService(IndependentProcessDownloadService.class).create().get();
        DownloadAidlService remote = new DownloadAidlService.Stub.Proxy(service.onBind(new Intent()));

        Recorder recorder = new Recorder();
        // The service hears the listener through its Proxy, the wrapper answers in Stub.onTransact.
        final DownloadAidlListener listener = new DownloadAidlListener.Stub.Proxy2(new BinderUtils.ListenerWrapper(recorder, true));
        final DownloadInfo info = new DownloadInfo("http://127.0.0.1:9/game.apk", "game.apk",
                RuntimeEnvironment.getApplication().getCacheDir().getPath());
        info.tag = "ad";
        remote.registerTaskListener(new TaskRequest.TaskRequestStub() {
            public DownloadInfo getDownloadInfo() { return info; }
            public DownloadAidlListener getListener() { return listener; }
        });

        List<DownloadInfo> byUrl = remote.queryTasksByUrl(info.url);
        assertEquals(1, byUrl.size());
        int id = byUrl.get(0).id;
        // A newly registered task is queued before anything runs it.
        assertTrue(remote.isTaskQueued(id));
        assertEquals("game.apk", remote.getTaskInfo(id).name);
        assertEquals(1, remote.queryTasksByTag("ad").size());

        remote.pauseTask(id);
        assertTrue(remote.isTaskPaused(id));
        assertFalse(remote.isTaskRunning(id));
        // The pause event is already queued on the main looper at this point. Idling the looper is
        // what delivers it.
        assertTrue(recorder.events.isEmpty()); // posted to the main thread, not yet run
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("pause:game.apk:true", recorder.events.get(0));

        // A task the handler does not know: null info, no chunks, zero bytes.
        assertNull(remote.getTaskInfo(id + 1));
        assertNull(remote.getTaskChunks(id + 1));
        assertEquals(0L, remote.getTotalBytes(id + 1));

        remote.cancelTask(id);
        shadowOf(Looper.getMainLooper()).idle();
        // The cancel event also arrives through the main looper, and it is the last one recorded.
        assertEquals("cancel:game.apk:true", recorder.events.get(recorder.events.size() - 1));
        assertTrue(remote.isTaskStopped(id));
    }

    @Test
    public void monitorDependWithoutDependAnswersNull() throws Exception {
        // With no depend behind the wrapper, both getters answer null across the transaction.
        DownloadAidlMonitorDepend remote = new DownloadAidlMonitorDepend.Stub.Proxy2(new MonitorDependWrapper(null));
        assertNull(remote.getMonitorTag());
        assertNull(remote.getMonitorIds());
    }

    @Test
    public void exceptionAndInfoSurviveParcel() {
        // The exception and the info are written to one Parcel and read back in the same order.
        // setDataPosition(0) rewinds to the start before reading, and each CREATOR consumes
        // exactly its own fields.
        Parcel parcel = Parcel.obtain();
        new DownloadException(1004, "disk full").writeToParcel(parcel, 0);
        DownloadInfo info = new DownloadInfo("http://a.example/x.apk", "x.apk", "/sdcard/dl");
        info.id = 7;
        info.totalBytes = 1024L;
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        DownloadException e = DownloadException.CREATOR.createFromParcel(parcel);
        assertEquals(1004, e.errorCode);
        assertEquals("disk full", e.errorMessage);
        DownloadInfo back = DownloadInfo.CREATOR.createFromParcel(parcel);
        assertEquals(7, back.id);
        assertEquals("http://a.example/x.apk", back.url);
        assertEquals("x.apk", back.name);
        assertEquals("/sdcard/dl", back.savePath);
        assertEquals(1024L, back.totalBytes);
        parcel.recycle();
    }
}
