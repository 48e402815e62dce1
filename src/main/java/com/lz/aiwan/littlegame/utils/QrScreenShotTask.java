/*
 * Runs on the thread pool to prepare the two images for a share screenshot. The background comes
 * from the request's base64 field or a capture of the current window, and the QR code is drawn
 * from the ewm text. It then posts ComposeShotTask to the UI thread, which passes the laid-out
 * view to SaveShotTask on the pool. SaveShotTask in turn posts ShotResultTask or ShotFailedTask
 * back to the UI thread to answer the callback. Without a background image the callback gets ""
 * and the chain stops.
 */
package com.lz.aiwan.littlegame.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.lz.aiwan.littlegame.activity.H5GameActivity;
import com.lz.aiwan.littlegame.bean.IOnScreenShot;

import java.net.URLDecoder;
import java.util.Hashtable;

import org.json.JSONObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public final class QrScreenShotTask implements Runnable {
    public final JSONObject object;
    public final H5GameActivity activity;
    public final String qrContent;
    public final int qrSize;
    public final IOnScreenShot shot;
    public final int bgWidth;
    public final int bgHeight;
    /**
     * Fractions of the background height and width where the QR centre is placed.
     */
    public final float yRatio;
    public final float xRatio;

    @Override
    public void run() {
        Bitmap qrBitmap = null;
        Bitmap backgroundBitmap = null;
        try {
            String base64 = "";

            if (object.has("base64")) {
                base64 = object.getString("base64");
            }
            // Decodes the second comma-separated part, as in a data URI. A value without a comma
            // falls back to capturing the window at its current size.
            if (!TextUtils.isEmpty(base64) && base64.split(",").length > 1) {
                byte[] bytes = Base64.decode(base64.split(",")[1], Base64.DEFAULT);
                backgroundBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } else {
                backgroundBitmap = H5GameBridge.captureView(activity.getWindow().getDecorView(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //创建二维码
        boolean classIsExist = false;
        try {
            // Checks at run time that the QR encoder class can be loaded. Without it no QR bitmap
            // is made, and the share image has only the background.
            Class.forName("com.google.zxing.qrcode.QRCodeWriter");
            classIsExist = true;
        } catch (Exception e) {
            classIsExist = false;
        }
        if (classIsExist) {
            final String content = URLDecoder.decode(qrContent);
            int size = qrSize;
            ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.H;
            // Empty decoded text or a non-positive size skips the QR, leaving qrBitmap null.
            if (!TextUtils.isEmpty(content) && size > 0 && size > 0) {
                try {
                    //二维码图片的配置
                    Hashtable<EncodeHintType, Object> hst = new Hashtable();
                    //字符转码格式
                    hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                    //容错率
                    hst.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
                    //空白边距
                    hst.put(EncodeHintType.MARGIN, 0);
                    //生成二维码
                    BitMatrix qrCode = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hst);

                    // Each matrix cell becomes one opaque black or white pixel, filled row by row;
                    // size 270 needs 72,900 ints.
                    int[] pixels = new int[size * size];
                    for (int y = 0; y < size; y++) {
                        for (int x = 0; x < size; x++) {
                            if (qrCode.get(x, y)) {
                                pixels[y * size + x] = 0xff000000;
                            } else {
                                pixels[y * size + x] = 0xffffffff;
                            }
                        }
                    }

                    qrBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    qrBitmap.setPixels(pixels, 0, size, 0, 0, size, size);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // A failed capture or decode answers "" on the UI thread; a QR bitmap alone is not enough
        // to go on.
        if (backgroundBitmap == null) {
            if (shot != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        shot.onScreenShot("");
                    }
                });
            }
            return;
        }

        activity.runOnUiThread(new ComposeShotTask(this, qrBitmap, backgroundBitmap));
    }

    public QrScreenShotTask(JSONObject object, H5GameActivity activity, String qrContent, int qrSize, IOnScreenShot shot, int bgWidth, int bgHeight, float ewmy, float ewmx) {
        this.object = object;
        this.activity = activity;
        this.qrContent = qrContent;
        this.qrSize = qrSize;
        this.shot = shot;
        this.bgWidth = bgWidth;
        this.bgHeight = bgHeight;
        this.yRatio = ewmy;
        this.xRatio = ewmx;
    }
}
