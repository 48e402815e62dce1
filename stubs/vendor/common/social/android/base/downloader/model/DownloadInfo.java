// Stand-in for the ad SDK downloader's DownloadInfo (not served here): only the members this app's Binder code and the
// stand-in engine use. The tree also names it download.model.DownloadInfo and app.download.model.DownloadInfo.
package vendor.common.social.android.base.downloader.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One download task: where it comes from, where it goes, and how far it got. */
public class DownloadInfo implements Parcelable {
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_PAUSED = -2;
    public static final int STATUS_SUCCESSFUL = -3;
    public static final int STATUS_FAILED = -1;
    public static final int STATUS_CANCELED = -4;

    public int id;
    public String url;
    public String name;
    public String savePath;
    public String mimeType;
    public String tag;
    public int status;
    public long curBytes;
    public long totalBytes;

    public DownloadInfo(String url, String name, String savePath) {
        this.url = url;
        this.name = name;
        this.savePath = savePath;
    }

    protected DownloadInfo(Parcel in) {
        id = in.readInt();
        url = in.readString();
        name = in.readString();
        savePath = in.readString();
        mimeType = in.readString();
        tag = in.readString();
        status = in.readInt();
        curBytes = in.readLong();
        totalBytes = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(savePath);
        dest.writeString(mimeType);
        dest.writeString(tag);
        dest.writeInt(status);
        dest.writeLong(curBytes);
        dest.writeLong(totalBytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}
