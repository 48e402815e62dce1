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

public class ShareImageTask implements java.lang.Runnable
{
    public final SharePopup sharePopup;

    public ShareImageTask(SharePopup sharePopup)
    {
        this.sharePopup = sharePopup;
    }

    @Override // java.lang.Runnable
    public void run() {

        SharePopup sharePopup = this.sharePopup;
        // Null or empty values are written back into the popup as "", so the decode calls below
        // never receive null.
        sharePopup.haoyouDesc = TextUtils.isEmpty(sharePopup.haoyouDesc) ? "" : this.sharePopup.haoyouDesc;
        sharePopup = this.sharePopup;
        sharePopup.haoyouImg = TextUtils.isEmpty(sharePopup.haoyouImg) ? "" : this.sharePopup.haoyouImg;
        Activity activity = sharePopup.activity;

        String this_msg = URLDecoder.decode(sharePopup.haoyouDesc);

        String image = sharePopup.haoyouImg;
        image = URLDecoder.decode(image);

        // This check comes after the normalising, so the popup's fields are rewritten even when
        // there is no activity.
        if (activity == null) return;

        if (!TextUtils.isEmpty(image) || !TextUtils.isEmpty(this_msg)) {
            // Text-only shares skip the share-path check and all image handling. A failing start
            // is printed and ignored.
            if(TextUtils.isEmpty(image)) {
                // 只有文字时直接分享到微信
                try {
                    Intent it = new Intent();
                    it.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
                    it.setAction("android.intent.action.SEND");
                    it.setType("image/*");
                    it.putExtra("android.intent.extra.TEXT", this_msg);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(it);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            // An image share needs a non-empty share path. Otherwise the failure toast is posted
            // to the UI thread and nothing is sent.
            if(TextUtils.isEmpty(sharePopup.getSharePath(activity))) {
                activity.runOnUiThread(new ShareFailToastTask(sharePopup, activity));
                return;
            }

            ArrayList hy = new ArrayList();
            String[] strs = image.split(";");
            if(null != strs && strs.length > 0)
            {
                for(String s : strs)
                {
                    if (!TextUtils.isEmpty(s)) {
                        hy.add(s);
                    }
                }
            }

            File file = new File(sharePopup.getSharePath(activity) + "/ddz_share2wx/");
            if (!file.exists()) {
                file.mkdirs();
            }

            if((hy.size() <= 0 || TextUtils.isEmpty((CharSequence) hy.get(0))) || ((String) hy.get(0)).startsWith("file://")) {
                ArrayList imagePaths = new ArrayList();

                for(int idx = 0; idx < hy.size(); idx++) {
                    image = (String) hy.get(idx);
                    if (image.startsWith("file://")) {
                        image = image.substring(7);
                        imagePaths.add(image);

                        if(imagePaths.size() == hy.size() && (!TextUtils.isEmpty(this_msg) || imagePaths.size() >= 0)) {
                            Intent it = new Intent();
                            it.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));

                            ArrayList imageUri = new ArrayList();
                            for (Object imagePath : imagePaths) {
                                File imageFile = new File((String) imagePath);
                                // Paths with no file on disk are skipped without error.
                                if (imageFile.exists()) {
                                    Uri uri;
                                    // API 24 及以上通过 MediaStore 得到 content uri
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        try {
                                            String path = imageFile.getAbsolutePath();
                                            String name = path.substring(path.lastIndexOf("/") + 1);
                                            // insertImage adds the file to the media store under
                                            // its file name and returns the new entry's URI
                                            // string. If that throws, or the string cannot be
                                            // parsed, the image is skipped.
                                            String urlStr = MediaStore.Images.Media.insertImage(activity.getContentResolver(), path, name, null);
                                            uri = Uri.parse(urlStr);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            uri = null;
                                        }
                                        if (uri == null) {
                                            continue;
                                        }
                                    }
                                    else
                                    {
                                        uri = Uri.fromFile(imageFile);
                                    }
                                    imageUri.add(uri);
                                }
                            }

                            // When no usable URI remains, the failure toast is posted to the UI
                            // thread.
                            if(imageUri.size() == 0) {
                                activity.runOnUiThread(new ShareFailToastTask(sharePopup, activity));
                            }
                            else
                            {
                                // One image is sent as a single STREAM Uri with ACTION_SEND, and
                                // several as a list of Uris with ACTION_SEND_MULTIPLE. The share
                                // text is not attached on this path.
                                if(imageUri.size() == 1) {
                                    it.setAction("android.intent.action.SEND");
                                    it.putExtra("android.intent.extra.STREAM", (Parcelable) imageUri.get(0));
                                }
                                else
                                {
                                    it.setAction("android.intent.action.SEND_MULTIPLE");
                                    it.putExtra("android.intent.extra.STREAM", imageUri);
                                }

                                it.setType("image/*");
                                // Unlike the text-only share, this start is not inside a try
                                // block.
                                activity.startActivity(it);
                            }
                        }
                    }
                }
            }
        }
   }
}
