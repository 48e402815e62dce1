/*
 * Builds the share image on the UI thread. It inflates the screenshot layout, sizes the background
 * to the task's bgWidth by bgHeight and places the square QR image at the task's ratios. It then
 * fills both bitmaps and hands the view to SaveShotTask on the thread pool for capture.
 */
package com.lz.aiwan.littlegame.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lz.aiwan.littlegame.R;

import app.game.ThreadPools;

public class ComposeShotTask implements Runnable {
    public final QrScreenShotTask task;
    private final Bitmap qrBitmap;
    private final Bitmap backgroundBitmap;

    @Override
    public void run() {

        final View view = View.inflate(task.activity, R.layout.view_screen_shoot_qrcode, null);
        ImageView ivBg = (ImageView) view.findViewById(R.id.iv_bg);
        RelativeLayout.LayoutParams ivBgRl = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
        ivBgRl.width = task.bgWidth;
        ivBgRl.height = task.bgHeight;
        ivBg.setLayoutParams(ivBgRl);

        ImageView ivQrcode = (ImageView) view.findViewById(R.id.iv_qrcode);
        RelativeLayout.LayoutParams ivQrcodeRl = (RelativeLayout.LayoutParams) ivQrcode.getLayoutParams();
        ivQrcodeRl.width = task.qrSize;
        ivQrcodeRl.height = task.qrSize;

        // The margins put the QR centre on the ratio point. With a 1080 by 1620 background, x 0.5,
        // y 0.8 and qrSize 270: left = 540 - 135 = 405 and top = 1296 - 135 = 1161.
        int mtop = (int) (task.bgHeight * task.yRatio - task.qrSize * 0.5);
        int mleft = (int) (task.bgWidth * task.xRatio - task.qrSize * 0.5);
        ivQrcodeRl.topMargin = mtop;
        ivQrcodeRl.leftMargin = mleft;
        ivQrcode.setLayoutParams(ivQrcodeRl);
        // A null QR bitmap leaves the QR view without an image.
        if (qrBitmap != null) {
            ivQrcode.setImageBitmap(qrBitmap);
        }

        ivBg.setImageBitmap(backgroundBitmap);

        SaveShotTask saveTask = new SaveShotTask(this, view);
        ThreadPools.threadPool.execute(saveTask);
    }

    public ComposeShotTask(QrScreenShotTask task, Bitmap qrBitmap, Bitmap backgroundBitmap) {
        this.task = task;
        this.qrBitmap = qrBitmap;
        this.backgroundBitmap = backgroundBitmap;
    }
}
