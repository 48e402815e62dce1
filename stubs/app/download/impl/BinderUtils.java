// Stand-in for the ad SDK downloader's Binder helpers (not served here): only the members this app calls.
// The tree also names it download.util.BinderUtils.
package app.download.impl;

import android.os.Handler;
import android.os.Looper;

import app.download.aidl.DownloadAidlListener;
import app.download.aidl.NotificationEventApi;
import app.download.aidl.NotificationEventListener;
import vendor.common.social.android.base.downloader.exception.DownloadException;
import vendor.common.social.android.base.downloader.model.DownloadInfo;

/** Wraps local listeners into Binder stubs and back; listener events are delivered on the main thread. */
public class BinderUtils {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** The local listener a ListenerWrapper carries. */
    public interface DownloadListener {
        void onStart(DownloadInfo info);

        void onProgress(DownloadInfo info);

        void onComplete(DownloadInfo info);

        void onFailed(DownloadInfo info);

        void onPause(DownloadInfo info);

        void onCancel(DownloadInfo info);

        void onRetry(DownloadInfo info);

        void onResume(DownloadInfo info);

        void onWarning(DownloadInfo info, DownloadException exception);

        void onErrorOccurred(DownloadInfo info, DownloadException exception);

        void onErrorResume(DownloadInfo info, DownloadException exception);
    }

    public static NotificationEventListener wrapListener(final NotificationEventApi api) {
        if (api == null) {
            return null;
        }
        return new NotificationEventListener.Stub() {
            @Override
            public void dispatchEvent(int eventType, DownloadInfo info, String message, String extra) {
                api.dispatchEvent(eventType, info, message, extra);
            }

            @Override
            public String getLabel() {
                return api.getLabel();
            }

            @Override
            public boolean handleFlag(boolean flag) {
                return api.handleFlag(flag);
            }
        };
    }

    public static NotificationEventApi unwrapListener(final NotificationEventListener listener) {
        if (listener == null) {
            return null;
        }
        return new NotificationEventApi() {
            @Override
            public void dispatchEvent(int eventType, DownloadInfo info, String message, String extra) {
                try {
                    listener.dispatchEvent(eventType, info, message, extra);
                } catch (android.os.RemoteException ignored) {
                }
            }

            @Override
            public String getLabel() {
                try {
                    return listener.getLabel();
                } catch (android.os.RemoteException e) {
                    return null;
                }
            }

            @Override
            public boolean handleFlag(boolean flag) {
                try {
                    return listener.handleFlag(flag);
                } catch (android.os.RemoteException e) {
                    return false;
                }
            }
        };
    }

    /** A local DownloadListener as a DownloadAidlListener binder; with postToHandler its events run on the main thread. */
    public static class ListenerWrapper extends DownloadAidlListener.Stub {
        public final DownloadListener listener;
        public final boolean postToHandler;

        public ListenerWrapper(DownloadListener listener, boolean postToHandler) {
            this.listener = listener;
            this.postToHandler = postToHandler;
        }

        private void deliver(Runnable runnable) {
            if (postToHandler) {
                handler.post(runnable);
            } else {
                runnable.run();
            }
        }

        @Override
        public void onStart(DownloadInfo info) {
            deliver(new StartRunnable(this, info));
        }

        @Override
        public void onProgress(DownloadInfo info) {
            deliver(new ProgressRunnable(this, info));
        }

        @Override
        public void onComplete(DownloadInfo info) {
            deliver(new CompleteRunnable(this, info));
        }

        @Override
        public void onFailed(DownloadInfo info) {
            deliver(new FailedRunnable(this, info));
        }

        @Override
        public void onPause(DownloadInfo info) {
            deliver(new PauseRunnable(this, info));
        }

        @Override
        public void onCancel(DownloadInfo info) {
            deliver(new CancelRunnable(this, info));
        }

        @Override
        public void onRetry(DownloadInfo info) {
            deliver(new RetryRunnable(this, info));
        }

        @Override
        public void onResume(DownloadInfo info) {
            deliver(new ResumeRunnable(this, info));
        }

        @Override
        public void onWarning(DownloadInfo info, DownloadException exception) {
            deliver(new WarningRunnable(this, info, exception));
        }

        @Override
        public void onErrorOccurred(DownloadInfo info, DownloadException exception) {
            deliver(new ErrorOccurredRunnable(this, info, exception));
        }

        @Override
        public void onErrorResume(DownloadInfo info, DownloadException exception) {
            deliver(new ErrorResumeRunnable(this, info, exception));
        }

        /** The task and its listener were dropped by the service; nothing is left to tell the listener. */
        @Override
        public void onRemove(DownloadInfo info) {
        }

        @Override
        public int getListenerHashCode() {
            return listener.hashCode();
        }

        public static class StartRunnable implements Runnable {
            private final ListenerWrapper wrapper;
            private final DownloadInfo info;

            public StartRunnable(ListenerWrapper wrapper, DownloadInfo info) {
                this.wrapper = wrapper;
                this.info = info;
            }

            @Override
            public void run() {
                wrapper.listener.onStart(info);
            }
        }

        public static class ProgressRunnable implements Runnable {
            private final ListenerWrapper wrapper;
            private final DownloadInfo info;

            public ProgressRunnable(ListenerWrapper wrapper, DownloadInfo info) {
                this.wrapper = wrapper;
                this.info = info;
            }

            @Override
            public void run() {
                wrapper.listener.onProgress(info);
            }
        }

        public static class CompleteRunnable implements Runnable {
            private final ListenerWrapper wrapper;
            private final DownloadInfo info;

            public CompleteRunnable(ListenerWrapper wrapper, DownloadInfo info) {
                this.wrapper = wrapper;
                this.info = info;
            }

            @Override
            public void run() {
                wrapper.listener.onComplete(info);
            }
        }

        public static class FailedRunnable implements Runnable {
            private final ListenerWrapper wrapper;
            private final DownloadInfo info;

            public FailedRunnable(ListenerWrapper wrapper, DownloadInfo info) {
                this.wrapper = wrapper;
                this.info = info;
            }

            @Override
            public void run() {
                wrapper.listener.onFailed(info);
            }
        }

        public static class PauseRunnable implements Runnable {
            private final ListenerWrapper wrapper;
            private final DownloadInfo info;

            public PauseRunnable(ListenerWrapper wrapper, DownloadInfo info) {
                this.wrapper = wrapper;
                this.info = info;
            }

            @Override
            public void run() {
                wrapper.listener.onPause(info);
            }
        }

        public static class CancelRunnable implements Runnable {
            private final ListenerWrapper wrapper;
            private final DownloadInfo info;

            public CancelRunnable(ListenerWrapper wrapper, DownloadInfo info) {
                this.wrapper = wrapper;
                this.info = info;
            }

            @Override
            public void run() {
                wrapper.listener.onCancel(info);
            }
        }

        public static class RetryRunnable implements Runnable {
            private final ListenerWrapper wrapper;
            private final DownloadInfo info;

            public RetryRunnable(ListenerWrapper wrapper, DownloadInfo info) {
                this.wrapper = wrapper;
                this.info = info;
            }

            @Override
            public void run() {
                wrapper.listener.onRetry(info);
            }
        }

        public static class ResumeRunnable implements Runnable {
            private final ListenerWrapper wrapper;
            private final DownloadInfo info;

            public ResumeRunnable(ListenerWrapper wrapper, DownloadInfo info) {
                this.wrapper = wrapper;
                this.info = info;
            }

            @Override
            public void run() {
                wrapper.listener.onResume(info);
            }
        }

        public static class WarningRunnable implements Runnable {
            private final ListenerWrapper wrapper;
            private final DownloadInfo info;
            private final DownloadException exception;

            public WarningRunnable(ListenerWrapper wrapper, DownloadInfo info, DownloadException exception) {
                this.wrapper = wrapper;
                this.info = info;
                this.exception = exception;
            }

            @Override
            public void run() {
                wrapper.listener.onWarning(info, exception);
            }
        }

        public static class ErrorOccurredRunnable implements Runnable {
            private final ListenerWrapper wrapper;
            private final DownloadInfo info;
            private final DownloadException exception;

            public ErrorOccurredRunnable(ListenerWrapper wrapper, DownloadInfo info, DownloadException exception) {
                this.wrapper = wrapper;
                this.info = info;
                this.exception = exception;
            }

            @Override
            public void run() {
                wrapper.listener.onErrorOccurred(info, exception);
            }
        }

        public static class ErrorResumeRunnable implements Runnable {
            private final ListenerWrapper wrapper;
            private final DownloadInfo info;
            private final DownloadException exception;

            public ErrorResumeRunnable(ListenerWrapper wrapper, DownloadInfo info, DownloadException exception) {
                this.wrapper = wrapper;
                this.info = info;
                this.exception = exception;
            }

            @Override
            public void run() {
                wrapper.listener.onErrorResume(info, exception);
            }
        }
    }
}
