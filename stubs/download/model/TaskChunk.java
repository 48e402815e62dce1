// Stand-in for the ad SDK downloader's chunk record (not served here): only the members the Binder code and the
// stand-in engine use.
package download.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One byte range of a task: which task, which chunk, its range, how far it got and its state. */
public class TaskChunk implements Parcelable {
    public int taskId;
    public int chunkIndex;
    public long startOffset;
    public long endOffset;
    public long curOffset;
    public int state;

    public TaskChunk(int taskId, int chunkIndex, long startOffset, long endOffset) {
        this.taskId = taskId;
        this.chunkIndex = chunkIndex;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.curOffset = startOffset;
    }

    protected TaskChunk(Parcel in) {
        taskId = in.readInt();
        chunkIndex = in.readInt();
        startOffset = in.readLong();
        endOffset = in.readLong();
        curOffset = in.readLong();
        state = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(taskId);
        dest.writeInt(chunkIndex);
        dest.writeLong(startOffset);
        dest.writeLong(endOffset);
        dest.writeLong(curOffset);
        dest.writeInt(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TaskChunk> CREATOR = new Creator<TaskChunk>() {
        @Override
        public TaskChunk createFromParcel(Parcel in) {
            return new TaskChunk(in);
        }

        @Override
        public TaskChunk[] newArray(int size) {
            return new TaskChunk[size];
        }
    };
}
