/*
 * Runnable that shows a fixed toast message on the given activity when run; the activity is the
 * only constructor argument it keeps.
 */
package app.game;

import android.app.Activity;

import common.util.AppUtils;

public class ShareFailToastTask implements Runnable {
    public final Activity activity;

    @Override // java.lang.Runnable
    public void run() {
        AppUtils.showToast(activity, "\u5185\u5b58\u5361\u4e0d\u5b58\u5728,\u65e0\u6cd5\u5206\u4eab");
    }

    public ShareFailToastTask(SharePopup popup, Activity activity) {
        this.activity = activity;
    }
}
