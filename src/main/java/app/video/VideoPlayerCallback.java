/*
 * Turns player events from the video SDK into pausing or resuming the reward timer and the
 * progress ring. Start, resume and end-of-stall events resume counting only for a video id not yet
 * in the fragment's completedTasks; pause, stop, error, stall start, completion and loop
 * completion always pause. Completion and loop completion first record the video id with its task
 * id, so a replay of a finished video no longer earns time. Because pausePlayback and
 * resumePlayback check the paused flag, repeated events of one kind leave the timer unchanged,
 * while the ring is paused or resumed on every event.
 */
package app.video;

import android.util.Log;

import com.draralio.sdk.player.ylplayer.callback.OnPlayerCallBack;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerCallback implements OnPlayerCallBack {
    /**
     * Used to reach completedTasks, the binding and the playback methods of the hosting fragment.
     */
    public final VideoFragment fragment;

    public VideoPlayerCallback(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onStart(String pager, String videoID, String taskID) {
        Intrinsics.checkNotNullParameter(pager,"pager");
        Intrinsics.checkNotNullParameter(videoID,"videoID");
        Intrinsics.checkNotNullParameter(taskID, "taskID");
        Log.d("video--", "开始播放" + pager + "---" + videoID + "---" + taskID);
        // Example: a video id that finished earlier is in completedTasks, so starting it again
        // pauses counting, while a new id resumes it.
        if (fragment.completedTasks.containsKey(videoID)) {
            //停止计时器
            VideoFragment.getBinding(fragment).progressBar.pause();
            // The ring and the timer are always switched together so that the progress shown
            // matches the counted time.
            fragment.pausePlayback();
        } else {
            //开始计时器
            VideoFragment.getBinding(fragment).progressBar.resume();
            fragment.resumePlayback();
        }
    }

    @Override public void onResume(String pager, String videoID, String taskID) {
        Intrinsics.checkNotNullParameter(pager,"pager");
        Intrinsics.checkNotNullParameter(videoID, "videoID");
        Intrinsics.checkNotNullParameter(taskID, "taskID");
        Log.d("video--", "继续播放---" + videoID + "---" + taskID);
        // Same rule as onStart: a resumed video counts only if it has not yet been completed.
        if (fragment.completedTasks.containsKey(videoID)) {
            //停止计时器
            VideoFragment.getBinding(fragment).progressBar.pause();
            fragment.pausePlayback();
        } else {
            //开始计时器
            VideoFragment.getBinding(fragment).progressBar.resume();
            fragment.resumePlayback();
        }
    }

    @Override public void onPause(String pager, String videoID, String taskID) {
        Intrinsics.checkNotNullParameter(pager,"pager");
        Intrinsics.checkNotNullParameter(videoID, "videoID");
        Intrinsics.checkNotNullParameter(taskID, "taskID");
        // Pause, stop, error and stall start all pause without any check, and a repeat while
        // paused keeps the first pauseTime.
        Log.d("video--", "暂停播放---" + videoID + "---" + taskID);
        //停止计时器
        VideoFragment.getBinding(fragment).progressBar.pause();
        fragment.pausePlayback();
    }

    @Override public void onStop(String pager, String videoID, String taskID) {
        Intrinsics.checkNotNullParameter(pager,"pager");
        Intrinsics.checkNotNullParameter(videoID, "videoID");
        Intrinsics.checkNotNullParameter(taskID, "taskID");
        Log.d("video--", "视频停止---" + videoID + "---" + taskID);
        //停止计时器
        VideoFragment.getBinding(fragment).progressBar.pause();
        fragment.pausePlayback();
    }

    @Override public void onError(String pager, String videoID, String taskID) {
        Intrinsics.checkNotNullParameter(pager,"pager");
        Intrinsics.checkNotNullParameter(videoID, "videoID");
        Intrinsics.checkNotNullParameter(taskID, "taskID");
        Log.d("video--", "视频播放错误---" + videoID + "---" + taskID);
        //停止计时器
        VideoFragment.getBinding(fragment).progressBar.pause();
        fragment.pausePlayback();
    }

    @Override public void onComplete(String pager, String videoID, String taskID) {
        Intrinsics.checkNotNullParameter(pager,"pager");
        Intrinsics.checkNotNullParameter(videoID, "videoID");
        Intrinsics.checkNotNullParameter(taskID, "taskID");
        Log.d("video--", "播放完成---" + videoID + "---" + taskID);
        // Keeps the first task id seen for a video, so a later completion with another task id
        // does not replace it.
        if (!fragment.completedTasks.containsKey(videoID)) {
            fragment.completedTasks.put(videoID, taskID);
        }
        //停止计时器
        VideoFragment.getBinding(fragment).progressBar.pause();
        // Pausing after the record means that a following start event for this id stays paused as
        // well.
        fragment.pausePlayback();
    }

    @Override public void onStuckStart(String pager, String videoID, String taskID) {
        Intrinsics.checkNotNullParameter(pager,"pager");
        Intrinsics.checkNotNullParameter(videoID, "videoID");
        Intrinsics.checkNotNullParameter(taskID, "taskID");
        Log.d("video--", "开始缓冲---" + videoID + "---" + taskID);
        //停止计时器
        VideoFragment.getBinding(fragment).progressBar.pause();
        fragment.pausePlayback();
    }

    @Override public void onStuckEnd(String pager, String videoID, String taskID) {
        Intrinsics.checkNotNullParameter(pager,"pager");
        Intrinsics.checkNotNullParameter(videoID, "videoID");
        Intrinsics.checkNotNullParameter(taskID, "taskID");
        Log.d("video--", "视频卡顿，缓冲完毕，继续播放---" + videoID + "---" + taskID);
        // After buffering, counting resumes only for an unfinished video, as in onStart.
        if (fragment.completedTasks.containsKey(videoID)) {
            //停止计时器
            VideoFragment.getBinding(fragment).progressBar.pause();
            fragment.pausePlayback();
        } else {
            //开始计时器
            VideoFragment.getBinding(fragment).progressBar.resume();
            fragment.resumePlayback();
        }
    }

    @Override public void onLoopComplete(String pager, String videoID, String taskID, int loop) {
        Intrinsics.checkNotNullParameter(pager,"pager");
        Intrinsics.checkNotNullParameter(videoID, "videoID");
        Intrinsics.checkNotNullParameter(taskID, "taskID");
        Log.d("video--", "在循环播放模式下，一次播放完成---" + videoID + "---" + taskID+"---"+loop);
        // Each loop counts as a completion, so a looping video stops earning after its first pass;
        // the loop count is only logged.
        if (!fragment.completedTasks.containsKey(videoID)) {
            fragment.completedTasks.put(videoID, taskID);
        }
        //停止计时器
        VideoFragment.getBinding(fragment).progressBar.pause();
        fragment.pausePlayback();
    }
}
