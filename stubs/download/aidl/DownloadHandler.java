// Stand-in for the ad SDK downloader's engine (not served here): the calls the download service forwards. Tasks are
// kept in memory; the bytes are fetched by FileDownloader (served).
package download.aidl;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.RemoteException;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.download.aidl.DownloadAidlListener;
import app.download.aidl.NotificationEventApi;
import download.model.TaskChunk;
import vendor.common.social.android.base.downloader.exception.DownloadException;
import vendor.common.social.android.base.downloader.model.DownloadInfo;

public class DownloadHandler {
    private static class Task {
        final DownloadInfo info;
        final List<DownloadAidlListener> listeners = new ArrayList<>();
        final List<TaskChunk> chunks = new ArrayList<>();
        boolean enabled = true;
        boolean autoRetry;
        NotificationEventApi callback;
        BaseDownloadTask download;

        Task(DownloadInfo info) {
            this.info = info;
        }
    }

    private final Service service;
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private int notificationId;
    private Notification notification;

    public DownloadHandler(Service service) {
        this.service = service;
    }

    /** Registers the task (or finds it again) and starts it. */
    public synchronized int startTask(DownloadInfo info, DownloadAidlListener listener) {
        if (info == null) {
            return 0;
        }
        int id = FileDownloadUtils.generateId(info.url, new File(info.savePath, info.name).getPath());
        Task task = tasks.get(id);
        if (task == null) {
            info.id = id;
            task = new Task(info);
            tasks.put(id, task);
        }
        addListener(id, listener);
        start(task);
        return id;
    }

    public synchronized void addListener(int taskId, DownloadAidlListener listener) {
        Task task = tasks.get(taskId);
        if (task == null || listener == null) {
            return;
        }
        for (DownloadAidlListener l : task.listeners) {
            if (l.asBinder() == listener.asBinder()) {
                return;
            }
        }
        task.listeners.add(listener);
    }

    public synchronized void clearListeners(int taskId) {
        Task task = tasks.get(taskId);
        if (task != null) {
            task.listeners.clear();
        }
    }

    private void start(final Task task) {
        if (!task.enabled || task.info.status == DownloadInfo.STATUS_RUNNING || task.info.status == DownloadInfo.STATUS_PENDING) {
            return;
        }
        setStatus(task, DownloadInfo.STATUS_PENDING);
        task.download = FileDownloader.getImpl().create(task.info.url)
                .setPath(new File(task.info.savePath, task.info.name).getPath())
                .setAutoRetryTimes(task.autoRetry ? 3 : 0)
                .setListener(new FileDownloadLargeFileListener() {
                    /** The callbacks of a download that was stopped or replaced are not heard any more. */
                    @Override
                    protected boolean isInvalid() {
                        return task.download == null || task.download.getListener() != this;
                    }

                    @Override
                    protected void pending(BaseDownloadTask t, long soFar, long total) {
                    }

                    @Override
                    protected void started(BaseDownloadTask t) {
                        setStatus(task, DownloadInfo.STATUS_RUNNING);
                    }

                    @Override
                    protected void progress(BaseDownloadTask t, long soFar, long total) {
                        synchronized (DownloadHandler.this) {
                            task.info.curBytes = soFar;
                            task.info.totalBytes = total;
                        }
                        dispatch(task, 3, null);
                    }

                    @Override
                    protected void retry(BaseDownloadTask t, Throwable ex, int retryingTimes, long soFar) {
                        dispatch(task, 9, null);
                    }

                    @Override
                    protected void completed(BaseDownloadTask t) {
                        synchronized (DownloadHandler.this) {
                            task.info.curBytes = task.info.totalBytes = t.getLargeFileTotalBytes();
                        }
                        setStatus(task, DownloadInfo.STATUS_SUCCESSFUL);
                    }

                    @Override
                    protected void paused(BaseDownloadTask t, long soFar, long total) {
                        setStatus(task, DownloadInfo.STATUS_PAUSED);
                    }

                    @Override
                    protected void error(BaseDownloadTask t, Throwable e) {
                        dispatch(task, 11, new DownloadException(1000, String.valueOf(e.getMessage())));
                        setStatus(task, DownloadInfo.STATUS_FAILED);
                    }

                    @Override
                    protected void warn(BaseDownloadTask t) {
                        dispatch(task, 12, new DownloadException(1001, "task already running"));
                    }
                });
        task.download.start();
    }

    /** Sets the status and tells the listeners when it changed. */
    private void setStatus(Task task, int status) {
        int event;
        synchronized (this) {
            if (task.info.status == status) {
                return;
            }
            boolean resumed = task.info.status == DownloadInfo.STATUS_PAUSED && status == DownloadInfo.STATUS_PENDING;
            task.info.status = status;
            switch (status) {
                case DownloadInfo.STATUS_RUNNING: event = 2; break;
                case DownloadInfo.STATUS_PENDING: event = resumed ? 10 : 0; break;
                case DownloadInfo.STATUS_PAUSED: event = 5; break;
                case DownloadInfo.STATUS_SUCCESSFUL: event = 4; break;
                case DownloadInfo.STATUS_FAILED: event = 6; break;
                case DownloadInfo.STATUS_CANCELED: event = 8; break;
                default: event = 0;
            }
        }
        if (event != 0) {
            dispatch(task, event, null);
        }
    }

    /** Calls every listener of the task with the event of that DownloadAidlListener code; dead ones are dropped. */
    private void dispatch(Task task, int event, DownloadException exception) {
        List<DownloadAidlListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(task.listeners);
        }
        for (DownloadAidlListener l : listeners) {
            try {
                switch (event) {
                    case 2: l.onStart(task.info); break;
                    case 3: l.onProgress(task.info); break;
                    case 4: l.onComplete(task.info); break;
                    case 5: l.onPause(task.info); break;
                    case 6: l.onFailed(task.info); break;
                    case 8: l.onCancel(task.info); break;
                    case 9: l.onRetry(task.info); break;
                    case 10: l.onResume(task.info); break;
                    case 11: l.onErrorOccurred(task.info, exception); break;
                    case 12: l.onWarning(task.info, exception); break;
                    case 13: l.onRemove(task.info); break;
                }
            } catch (RemoteException e) {
                synchronized (this) {
                    task.listeners.remove(l);
                }
            }
        }
    }

    private void stop(Task task, int status) {
        if (task.download != null) {
            task.download.pause(); // this download itself, also while it still waits to be launched
            task.download = null;
        }
        setStatus(task, status);
    }

    private synchronized Task task(int taskId) {
        return tasks.get(taskId);
    }

    public void pauseTask(int taskId) {
        Task task = task(taskId);
        if (task != null && (task.info.status == DownloadInfo.STATUS_RUNNING || task.info.status == DownloadInfo.STATUS_PENDING)) {
            stop(task, DownloadInfo.STATUS_PAUSED);
        }
    }

    public void resumeTask(int taskId) {
        Task task = task(taskId);
        if (task != null && task.info.status != DownloadInfo.STATUS_SUCCESSFUL) {
            start(task);
        }
    }

    public void restartTask(int taskId) {
        Task task = task(taskId);
        if (task != null) {
            stop(task, DownloadInfo.STATUS_CANCELED);
            clearTaskData(taskId);
            new File(task.info.savePath, task.info.name).delete();
            start(task);
        }
    }

    public void cancelTask(int taskId) {
        Task task = task(taskId);
        if (task != null && task.info.status != DownloadInfo.STATUS_SUCCESSFUL) {
            stop(task, DownloadInfo.STATUS_CANCELED);
        }
    }

    public void deleteTask(int taskId) {
        Task task = task(taskId);
        if (task != null) {
            cancelTask(taskId);
            new File(task.info.savePath, task.info.name).delete();
            removeTask(task.info);
        }
    }

    public void cancelAll() {
        for (Task task : all()) {
            cancelTask(task.info.id);
        }
    }

    public void pauseTasks(List<String> urls) {
        for (Task task : all()) {
            if (urls != null && urls.contains(task.info.url)) {
                pauseTask(task.info.id);
            }
        }
    }

    public void cancelTasks(List<String> urls) {
        for (Task task : all()) {
            if (urls != null && urls.contains(task.info.url)) {
                cancelTask(task.info.id);
            }
        }
    }

    private synchronized List<Task> all() {
        return new ArrayList<>(tasks.values());
    }

    public synchronized void setTaskEnabled(int taskId, boolean enable) {
        Task task = tasks.get(taskId);
        if (task != null) {
            task.enabled = enable;
        }
    }

    public synchronized void setAutoRetry(int taskId, boolean retry) {
        Task task = tasks.get(taskId);
        if (task != null) {
            task.autoRetry = retry;
        }
    }

    public synchronized void setTaskState(int taskId, int state) {
        Task task = tasks.get(taskId);
        if (task != null) {
            task.info.status = state;
        }
    }

    public synchronized void setTotalBytes(int taskId, long totalBytes) {
        Task task = tasks.get(taskId);
        if (task != null) {
            task.info.totalBytes = totalBytes;
        }
    }

    public synchronized boolean isTaskRunning(int taskId) {
        Task task = tasks.get(taskId);
        return task != null && task.info.status == DownloadInfo.STATUS_RUNNING;
    }

    public synchronized boolean isTaskPaused(int taskId) {
        Task task = tasks.get(taskId);
        return task != null && task.info.status == DownloadInfo.STATUS_PAUSED;
    }

    public synchronized boolean isTaskQueued(int taskId) {
        Task task = tasks.get(taskId);
        return task != null && task.info.status == DownloadInfo.STATUS_PENDING;
    }

    public synchronized boolean isTaskFinished(int taskId) {
        Task task = tasks.get(taskId);
        return task != null && task.info.status == DownloadInfo.STATUS_SUCCESSFUL;
    }

    public synchronized boolean isTaskStopped(int taskId) {
        Task task = tasks.get(taskId);
        return task != null && (task.info.status == DownloadInfo.STATUS_PAUSED
                || task.info.status == DownloadInfo.STATUS_FAILED || task.info.status == DownloadInfo.STATUS_CANCELED);
    }

    public synchronized long getTotalBytes(int taskId) {
        Task task = tasks.get(taskId);
        return task != null ? task.info.totalBytes : 0L;
    }

    /** Percent done, 0 while the size is unknown. */
    public synchronized int getTaskProgress(int taskId) {
        Task task = tasks.get(taskId);
        return task == null || task.info.totalBytes <= 0 ? 0 : (int) (task.info.curBytes * 100 / task.info.totalBytes);
    }

    public synchronized DownloadInfo getTaskInfo(int taskId) {
        Task task = tasks.get(taskId);
        return task != null ? task.info : null;
    }

    public synchronized int findTaskId(String url, String savePath) {
        DownloadInfo info = findTask(url, savePath);
        return info != null ? info.id : 0;
    }

    public synchronized DownloadInfo findTask(String url, String savePath) {
        for (Task task : tasks.values()) {
            if (task.info.url.equals(url) && task.info.savePath.equals(savePath)) {
                return task.info;
            }
        }
        return null;
    }

    public synchronized List<DownloadInfo> queryTasksByUrl(String url) {
        List<DownloadInfo> result = new ArrayList<>();
        for (Task task : tasks.values()) {
            if (task.info.url.equals(url)) {
                result.add(task.info);
            }
        }
        return result;
    }

    public synchronized List<DownloadInfo> queryTasksByTag(String tag) {
        List<DownloadInfo> result = new ArrayList<>();
        for (Task task : tasks.values()) {
            if (tag != null && tag.equals(task.info.tag)) {
                result.add(task.info);
            }
        }
        return result;
    }

    public synchronized List<DownloadInfo> queryTasksByDir(String dir) {
        List<DownloadInfo> result = new ArrayList<>();
        for (Task task : tasks.values()) {
            if (task.info.savePath.equals(dir)) {
                result.add(task.info);
            }
        }
        return result;
    }

    /** Successful tasks of that MIME type (any type when null). */
    public synchronized List<DownloadInfo> queryDownloadedTasks(String mimeType) {
        List<DownloadInfo> result = new ArrayList<>();
        for (Task task : tasks.values()) {
            if (task.info.status == DownloadInfo.STATUS_SUCCESSFUL && (mimeType == null || mimeType.equals(task.info.mimeType))) {
                result.add(task.info);
            }
        }
        return result;
    }

    /** Tasks of that MIME type (any type when null) that have ended: successful, failed or canceled. */
    public synchronized List<DownloadInfo> queryCompletedTasks(String mimeType) {
        List<DownloadInfo> result = new ArrayList<>();
        for (Task task : tasks.values()) {
            int s = task.info.status;
            if ((s == DownloadInfo.STATUS_SUCCESSFUL || s == DownloadInfo.STATUS_FAILED || s == DownloadInfo.STATUS_CANCELED)
                    && (mimeType == null || mimeType.equals(task.info.mimeType))) {
                result.add(task.info);
            }
        }
        return result;
    }

    public synchronized boolean hasActiveTasks() {
        for (Task task : tasks.values()) {
            if (task.info.status == DownloadInfo.STATUS_RUNNING || task.info.status == DownloadInfo.STATUS_PENDING) {
                return true;
            }
        }
        return false;
    }

    public synchronized boolean hasRunningTasks() {
        for (Task task : tasks.values()) {
            if (task.info.status == DownloadInfo.STATUS_RUNNING) {
                return true;
            }
        }
        return false;
    }

    public boolean isIdle() {
        return !hasActiveTasks();
    }

    /** True when the task is known here. */
    public synchronized boolean checkTask(DownloadInfo info) {
        return info != null && tasks.containsKey(info.id);
    }

    public boolean removeTask(DownloadInfo info) {
        Task task;
        synchronized (this) {
            task = info != null ? tasks.remove(info.id) : null;
        }
        if (task != null) {
            dispatch(task, 13, null);
        }
        return task != null;
    }

    public synchronized List<TaskChunk> getTaskChunks(int taskId) {
        Task task = tasks.get(taskId);
        return task != null ? new ArrayList<>(task.chunks) : null;
    }

    public synchronized void saveChunk(TaskChunk chunk) {
        Task task = chunk != null ? tasks.get(chunk.taskId) : null;
        if (task != null) {
            task.chunks.add(chunk);
        }
    }

    public synchronized void saveChunks(int taskId, List<TaskChunk> chunks) {
        Task task = tasks.get(taskId);
        if (task != null && chunks != null) {
            task.chunks.addAll(chunks);
        }
    }

    public synchronized void updateChunks(int taskId, List<TaskChunk> chunks) {
        Task task = tasks.get(taskId);
        if (task != null) {
            task.chunks.clear();
            if (chunks != null) {
                task.chunks.addAll(chunks);
            }
        }
    }

    /** Sets the status and the bytes done of a task. */
    public synchronized void updateProgress(int taskId, int status, long curBytes) {
        Task task = tasks.get(taskId);
        if (task != null) {
            task.info.status = status;
            task.info.curBytes = curBytes;
        }
    }

    private TaskChunk chunk(int taskId, int chunkIndex) {
        Task task = tasks.get(taskId);
        if (task != null) {
            for (TaskChunk c : task.chunks) {
                if (c.chunkIndex == chunkIndex) {
                    return c;
                }
            }
        }
        return null;
    }

    public synchronized void updateChunkProgress(int taskId, int chunkIndex, int hostChunkIndex, long curOffset) {
        TaskChunk c = chunk(taskId, chunkIndex);
        if (c != null) {
            c.curOffset = curOffset;
        }
    }

    public synchronized void updateChunkState(int taskId, int chunkIndex, int hostChunkIndex, int state) {
        TaskChunk c = chunk(taskId, chunkIndex);
        if (c != null) {
            c.state = state;
        }
    }

    public synchronized void clearTaskData(int taskId) {
        Task task = tasks.get(taskId);
        if (task != null) {
            task.chunks.clear();
            task.info.curBytes = 0;
        }
    }

    public synchronized NotificationEventApi getTaskCallback(int taskId) {
        Task task = tasks.get(taskId);
        return task != null ? task.callback : null;
    }

    public synchronized void bindTaskCallback(int taskId, NotificationEventApi callback) {
        Task task = tasks.get(taskId);
        if (task != null) {
            task.callback = callback;
        }
    }

    /** Posts the task's notification; a null one removes it. */
    public void showNotification(int taskId, Notification notification) {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification == null) {
            manager.cancel(taskId);
        } else {
            notificationId = taskId;
            this.notification = notification;
            manager.notify(taskId, notification);
        }
    }

    /** Puts the service in the foreground with the last notification shown, or takes it out (and its notification
     *  when the call came from a client: the Stub always passes true first, the client's flag second). */
    public void setForeground(boolean fromClient, boolean foreground) {
        if (foreground && notification != null) {
            service.startForeground(notificationId, notification);
        } else if (!foreground) {
            service.stopForeground(fromClient);
        }
    }

    /** Pauses whatever runs and stops the service. */
    public void stopService() {
        for (Task task : all()) {
            pauseTask(task.info.id);
        }
        service.stopSelf();
    }
}
