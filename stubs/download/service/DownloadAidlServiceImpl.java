// Stand-in for the ad SDK downloader's service binder (not served here): the DownloadAidlService contract answered
// by a DownloadHandler, as the first commit's Stub expects of it.
package download.service;

import android.app.Notification;
import android.os.RemoteException;

import java.util.List;

import app.download.aidl.DownloadAidlListener;
import app.download.aidl.NotificationClickCallback;
import app.download.aidl.NotificationEventListener;
import app.download.aidl.ProcessCallback;
import app.download.aidl.TaskSettings;
import app.download.impl.BinderUtils;
import download.aidl.DownloadAidlService;
import download.aidl.DownloadHandler;
import download.aidl.TaskManager;
import download.model.TaskChunk;
import download.model.TaskRequest;
import vendor.common.social.android.base.downloader.model.DownloadInfo;

public class DownloadAidlServiceImpl extends DownloadAidlService.Stub {
    public final DownloadHandler handler;
    private ProcessCallback processCallback;

    public DownloadAidlServiceImpl(DownloadHandler handler) {
        this.handler = handler;
    }

    /** Starts the task the request carries, telling the request's listener. */
    @Override
    public void registerTaskListener(TaskRequest request) throws RemoteException {
        if (request != null) {
            handler.startTask(request.getDownloadInfo(), request.getListener());
        }
    }

    @Override
    public void registerSegmentCallback(int taskId, int sessionId, DownloadAidlListener listener, int index, boolean value) {
        handler.addListener(taskId, listener);
    }

    @Override
    public void addSegmentCallback(int taskId, int sessionId, DownloadAidlListener listener, int index, boolean value) {
        handler.addListener(taskId, listener);
    }

    /** Without keep, the listener replaces those the task had. */
    @Override
    public void addSegmentCallbackWithFlag(int taskId, int sessionId, DownloadAidlListener listener, int index, boolean value, boolean keep) {
        if (!keep) {
            handler.clearListeners(taskId);
        }
        handler.addListener(taskId, listener);
    }

    @Override
    public void restartTask(int taskId) {
        handler.restartTask(taskId);
    }

    @Override
    public void setProcessCallback(ProcessCallback callback) {
        processCallback = callback;
    }

    /** No click callback is kept per task here. */
    @Override
    public NotificationClickCallback getTaskStatus(int taskId) {
        return null;
    }

    /** No per-task settings are kept here. */
    @Override
    public TaskSettings getTaskSettings(int taskId) {
        return null;
    }

    @Override
    public void pauseTask(int taskId) {
        handler.pauseTask(taskId);
    }

    @Override
    public void setTaskEnabled(int taskId, boolean enable) {
        handler.setTaskEnabled(taskId, enable);
    }

    @Override
    public boolean isTaskRunning(int taskId) {
        return handler.isTaskRunning(taskId);
    }

    @Override
    public void resumeTask(int taskId) {
        handler.resumeTask(taskId);
    }

    @Override
    public void deleteTask(int taskId) {
        handler.deleteTask(taskId);
    }

    @Override
    public void cancelAll() {
        handler.cancelAll();
    }

    @Override
    public long getTotalBytes(int taskId) {
        return handler.getTotalBytes(taskId);
    }

    @Override
    public int getTaskProgress(int taskId) {
        return handler.getTaskProgress(taskId);
    }

    @Override
    public boolean isTaskPaused(int taskId) {
        return handler.isTaskPaused(taskId);
    }

    @Override
    public DownloadInfo getTaskInfo(int taskId) {
        return handler.getTaskInfo(taskId);
    }

    @Override
    public List<DownloadInfo> queryTasksByUrl(String url) {
        return handler.queryTasksByUrl(url);
    }

    @Override
    public List<TaskChunk> getTaskChunks(int taskId) {
        return handler.getTaskChunks(taskId);
    }

    @Override
    public List<DownloadInfo> queryDownloadedTasks(String filter) {
        return handler.queryDownloadedTasks(filter);
    }

    @Override
    public List<DownloadInfo> queryTasksByTag(String tag) {
        return handler.queryTasksByTag(tag);
    }

    @Override
    public List<DownloadInfo> queryCompletedTasks(String filter) {
        return handler.queryCompletedTasks(filter);
    }

    @Override
    public void pauseTasks(List<String> names) {
        handler.pauseTasks(names);
    }

    @Override
    public void setForeground(boolean value) {
        handler.setForeground(true, value);
    }

    @Override
    public boolean checkTask(DownloadInfo info) {
        return handler.checkTask(info);
    }

    @Override
    public void showNotification(int taskId, Notification notification) {
        handler.showNotification(taskId, notification);
    }

    @Override
    public boolean hasRunningTasks() {
        return handler.hasRunningTasks();
    }

    @Override
    public List<DownloadInfo> queryTasksByDir(String dir) {
        return handler.queryTasksByDir(dir);
    }

    @Override
    public boolean isTaskQueued(int taskId) {
        return handler.isTaskQueued(taskId);
    }

    @Override
    public boolean isTaskStopped(int taskId) {
        return handler.isTaskStopped(taskId);
    }

    @Override
    public void cancelTasks(List<String> names) {
        handler.cancelTasks(names);
    }

    @Override
    public void setTaskState(int taskId, int state) {
        handler.setTaskState(taskId, state);
    }

    @Override
    public void setAutoRetry(int taskId, boolean retry) {
        handler.setAutoRetry(taskId, retry);
    }

    @Override
    public void setTaskFlag(int taskId, boolean flag) {
        TaskManager.getInstance().setTaskFlag(taskId, flag);
    }

    @Override
    public int getTaskPriority(int taskId) {
        return TaskManager.getInstance().getTaskPriority(taskId);
    }

    @Override
    public void saveChunk(TaskChunk chunk) {
        handler.saveChunk(chunk);
    }

    @Override
    public void cancelTask(int taskId) {
        handler.cancelTask(taskId);
    }

    @Override
    public boolean removeTask(DownloadInfo info) {
        return handler.removeTask(info);
    }

    @Override
    public boolean isTaskFinished(int taskId) {
        return handler.isTaskFinished(taskId);
    }

    @Override
    public void clearTaskData(int taskId) {
        handler.clearTaskData(taskId);
    }

    @Override
    public void updateProgress(int processIndex, int status, long data) {
        handler.updateProgress(processIndex, status, data);
    }

    @Override
    public void updateChunkProgress(int chunkId, int startIdx, int endIdx, long progress) {
        handler.updateChunkProgress(chunkId, startIdx, endIdx, progress);
    }

    @Override
    public void updateChunkState(int chunkId, int startIdx, int endIdx, int state) {
        handler.updateChunkState(chunkId, startIdx, endIdx, state);
    }

    @Override
    public void stopService() {
        handler.stopService();
    }

    @Override
    public void updateChunks(int taskId, List<TaskChunk> chunks) {
        handler.updateChunks(taskId, chunks);
    }

    @Override
    public void saveChunks(int taskId, List<TaskChunk> chunks) {
        handler.saveChunks(taskId, chunks);
    }

    @Override
    public NotificationEventListener getTaskCallback(int taskId) {
        return BinderUtils.wrapListener(handler.getTaskCallback(taskId));
    }

    @Override
    public void setTotalBytes(int taskId, long totalBytes) {
        handler.setTotalBytes(taskId, totalBytes);
    }

    @Override
    public void bindTaskCallback(int taskId, NotificationEventListener callback) {
        handler.bindTaskCallback(taskId, BinderUtils.unwrapListener(callback));
    }

    @Override
    public boolean isIdle() {
        return handler.isIdle();
    }
}
