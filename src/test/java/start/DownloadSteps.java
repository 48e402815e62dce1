/*
 * Plays the download steps against the download service's binder, which must already be bound; the
 * step stops at once when no binder is set. A download step derives the file name from the URL and
 * registers a task request that carries this info and a listener routing events to Printer. It
 * then keeps the task's id in a static field, which the pause, resume and cancel steps act on.
 * Printer reports each event together with the service's own finished flag and progress for that
 * task.
 */
package start;

import android.os.RemoteException;

import org.robolectric.RuntimeEnvironment;

import app.download.aidl.DownloadAidlListener;
import app.download.impl.BinderUtils;
import download.aidl.DownloadAidlService;
import download.model.TaskRequest;
import download.service.DownloadServiceConnection;
import vendor.common.social.android.base.downloader.exception.DownloadException;
import vendor.common.social.android.base.downloader.model.DownloadInfo;

/**
 * The start command's `download` steps: it plays the ad SDK (a stand-in here), the host of the download service that
 * the SDK binds at its init. A task goes through the bound service's binder with a listener that prints each event.
 */
final class DownloadSteps {
    /**
     * Id of the task queued by the latest download step. It stays 0 until one runs, so a pause,
     * resume or cancel played earlier is sent id 0.
     */
    private static int last;

    static void play(String step, String arg) throws RemoteException {
        DownloadAidlService remote = DownloadServiceConnection.service;
        if (remote == null) throw new IllegalStateException("the download service is not bound (the ad SDK is not initialised)");
        switch (step) {
            case "download" -> {
                DownloadInfo info = new DownloadInfo(arg, arg.replaceFirst("[?#].*", "").replaceFirst(".*/", ""),
                        RuntimeEnvironment.getApplication().getExternalFilesDir("download").getPath());
                DownloadAidlListener listener = new DownloadAidlListener.Stub.Proxy2(new BinderUtils.ListenerWrapper(new Printer(), true));
                remote.registerTaskListener(new TaskRequest.TaskRequestStub() {
                    public DownloadInfo getDownloadInfo() { return info; }
                    public DownloadAidlListener getListener() { return listener; }
                });
                // The id comes from the first task the service lists for this URL; if it lists
                // none, get(0) throws.
                last = remote.queryTasksByUrl(info.url).get(0).id;
                System.out.println("[download] task " + last + " queued " + remote.isTaskQueued(last));
            }
            case "download-pause" -> remote.pauseTask(last);
            case "download-resume" -> remote.resumeTask(last);
            case "download-cancel" -> remote.cancelTask(last);
            default -> throw new IllegalArgumentException(step);
        }
    }

    /** Prints what the service tells the SDK's listener. */
    private static final class Printer implements BinderUtils.DownloadListener {
        private static void print(String event, DownloadInfo info, DownloadException e) {
            String done = "";
            // A RemoteException from either query leaves the suffix empty, so the event still
            // prints.
            try {
                DownloadAidlService remote = DownloadServiceConnection.service;
                done = " (task: finished " + remote.isTaskFinished(info.id) + ", " + remote.getTaskProgress(info.id) + "%)";
            } catch (RemoteException ignored) {
            }
            // Only a complete event adds the saved file's path and its size on disk; events
            // carrying an exception add its code and message.
            System.out.println("[download] " + event + " " + info.name + " status " + info.status + " " + info.curBytes + "/"
                    + info.totalBytes + " bytes" + done + (event.equals("complete") ? " file " + new java.io.File(info.savePath, info.name)
                    + " " + new java.io.File(info.savePath, info.name).length() + " bytes" : "")
                    + (e != null ? " error " + e.errorCode + " " + e.errorMessage : ""));
        }

        public void onStart(DownloadInfo info) { print("start", info, null); }
        public void onProgress(DownloadInfo info) { print("progress", info, null); }
        public void onComplete(DownloadInfo info) { print("complete", info, null); }
        public void onFailed(DownloadInfo info) { print("failed", info, null); }
        public void onPause(DownloadInfo info) { print("pause", info, null); }
        public void onCancel(DownloadInfo info) { print("cancel", info, null); }
        public void onRetry(DownloadInfo info) { print("retry", info, null); }
        public void onResume(DownloadInfo info) { print("resume", info, null); }
        public void onWarning(DownloadInfo info, DownloadException e) { print("warning", info, e); }
        public void onErrorOccurred(DownloadInfo info, DownloadException e) { print("error", info, e); }
        public void onErrorResume(DownloadInfo info, DownloadException e) { print("error-resume", info, e); }
    }
}
