package download.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import com.liulishuo.filedownloader.FileDownloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.download.aidl.DownloadAidlListener;
import app.download.aidl.DownloadAidlMonitorDepend;
import app.download.impl.BinderUtils;
import app.download.impl.MonitorDependWrapper;
import download.model.TaskRequest;
import download.service.IndependentProcessDownloadService;
import vendor.common.social.android.base.downloader.exception.DownloadException;
import vendor.common.social.android.base.downloader.model.DownloadInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadBinderTest {

    /** Records the events the wrapped listener hears, and whether they came on the main thread. */
    static class Recorder implements BinderUtils.DownloadListener {
        final List<String> events = new ArrayList<>();

        private void add(String event, DownloadInfo info) {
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
        public void onErrorOccurred(DownloadInfo info, DownloadException e) { add("error" + e.errorCode, info); }
        public void onErrorResume(DownloadInfo info, DownloadException e) { add("errorResume", info); }
    }

    @Test
    public void startPauseQueryAndListenerThroughBinder() throws Exception {
        FileDownloader.setup(RuntimeEnvironment.getApplication());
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
        assertTrue(remote.isTaskQueued(id));
        assertEquals("game.apk", remote.getTaskInfo(id).name);
        assertEquals(1, remote.queryTasksByTag("ad").size());

        remote.pauseTask(id);
        assertTrue(remote.isTaskPaused(id));
        assertFalse(remote.isTaskRunning(id));
        assertTrue(recorder.events.isEmpty()); // posted to the main thread, not yet run
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("pause:game.apk:true", recorder.events.get(0));

        // A task the handler does not know: null info, no chunks, zero bytes.
        assertNull(remote.getTaskInfo(id + 1));
        assertNull(remote.getTaskChunks(id + 1));
        assertEquals(0L, remote.getTotalBytes(id + 1));

        remote.cancelTask(id);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel:game.apk:true", recorder.events.get(recorder.events.size() - 1));
        assertTrue(remote.isTaskStopped(id));
    }

    @Test
    public void monitorDependWithoutDependAnswersNull() throws Exception {
        DownloadAidlMonitorDepend remote = new DownloadAidlMonitorDepend.Stub.Proxy2(new MonitorDependWrapper(null));
        assertNull(remote.getMonitorTag());
        assertNull(remote.getMonitorIds());
    }

    @Test
    public void exceptionAndInfoSurviveParcel() {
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
