/*
 * Runnable that shows a fixed toast message on the activity passed to its constructor when run.
 */
package app.game;

import android.app.Activity;

import common.util.AppUtils;

public class ShareToastTask implements Runnable {
    public final Activity activity;

    @Override
    public void run() {
        AppUtils.showToastMessage(this.activity, "内存卡不存在,无法分享");
    }

    public ShareToastTask(SharePopup shareHelper, Activity activity) {
        this.activity = activity;
    }
}
