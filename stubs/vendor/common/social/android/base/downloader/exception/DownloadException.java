// Stand-in for the ad SDK downloader's DownloadException (not served here): only the members this app calls.
// The tree also names it app.download.exception.DownloadException.
package vendor.common.social.android.base.downloader.exception;

import android.os.Parcel;
import android.os.Parcelable;

/** A download failure: a code and a message, carried across Binder as an int and a String. */
public class DownloadException extends Exception implements Parcelable {
    public int errorCode;
    public String errorMessage;

    public DownloadException(int errorCode, String errorMessage) {
        super("[" + errorCode + "]" + errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeString(errorMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadException> CREATOR = new Creator<DownloadException>() {
        @Override
        public DownloadException createFromParcel(Parcel in) {
            return new DownloadException(in.readInt(), in.readString());
        }

        @Override
        public DownloadException[] newArray(int size) {
            return new DownloadException[size];
        }
    };
}
