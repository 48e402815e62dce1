/*
 * Builds a share intent aimed at the ShareToTimeLineUI component of the com.tencent.mm package. It
 * carries the popup's decoded pyqDesc as text and the local files listed in pyqImg as image
 * streams. run reads the SharePopup's activity and fields. It returns silently when there is no
 * activity or nothing to share, and posts a ShareFailToastTask to the UI thread when getSharePath
 * gives an empty value. Each file entry becomes a media-store content Uri from Android N on, or a
 * file Uri before that. Entries that cannot be turned into a Uri are dropped.
 */
package app.game;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * Shares the popup's moments text and images (local "file://" paths separated by ';') to WeChat
 * moments by intent; run off the UI thread. Without a share path a failure toast is posted.
 */
public class WechatMomentsTask implements Runnable {
    public final SharePopup sharePopup;

    public WechatMomentsTask(SharePopup sharePopup) {
        this.sharePopup = sharePopup;
    }

    @Override
    public void run() {
        Activity activity = sharePopup.activity;
        if (activity == null) {
            return;
        }
        // Null or empty fields decode to "", so desc and images are never null below; decoding
        // also turns each '+' into a space.
        String desc = URLDecoder.decode(TextUtils.isEmpty(sharePopup.pyqDesc) ? "" : sharePopup.pyqDesc);
        String images = URLDecoder.decode(TextUtils.isEmpty(sharePopup.pyqImg) ? "" : sharePopup.pyqImg);
        if (TextUtils.isEmpty(desc) && TextUtils.isEmpty(images)) {
            return;
        }
        if (TextUtils.isEmpty(sharePopup.getSharePath(activity))) {
            activity.runOnUiThread(new ShareFailToastTask(sharePopup, activity));
            return;
        }
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (String image : images.split(";")) {
            if (TextUtils.isEmpty(image) || !image.startsWith("file://")) {
                continue;
            }
            File imageFile = new File(image.substring(7));
            if (!imageFile.exists()) {
                continue;
            }
            Uri uri;
            // From N on, a file Uri may not be passed to another app. So the image is inserted
            // into the media store under its file name, and the returned content Uri is used
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    String path = imageFile.getAbsolutePath();
                    String urlStr = MediaStore.Images.Media.insertImage(activity.getContentResolver(), path,
                            path.substring(path.lastIndexOf("/") + 1), null);
                    uri = urlStr == null ? null : Uri.parse(urlStr);
                } catch (Exception e) {
                    e.printStackTrace();
                    uri = null;
                }
                if (uri == null) {
                    continue;
                }
            } else {
                uri = Uri.fromFile(imageFile);
            }
            imageUris.add(uri);
        }
        try {
            Intent it = new Intent();
            it.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
            it.setType("image/*");
            it.putExtra("Kdescription", desc);
            // Two or more images go as a list with SEND_MULTIPLE. One image or none uses SEND,
            // which also repeats desc as EXTRA_TEXT.
            if (imageUris.size() > 1) {
                it.setAction("android.intent.action.SEND_MULTIPLE");
                it.putParcelableArrayListExtra("android.intent.extra.STREAM", imageUris);
            } else {
                it.setAction("android.intent.action.SEND");
                if (imageUris.size() == 1) {
                    it.putExtra("android.intent.extra.STREAM", (Parcelable) imageUris.get(0));
                }
                it.putExtra("android.intent.extra.TEXT", desc);
            }
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
