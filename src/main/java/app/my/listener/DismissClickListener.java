/*
 * Click listener that dismisses the given FindViewDialog; GameRewardHandler attaches it to the
 * dialog's content area so that tapping it closes the dialog.
 */
package app.my.listener;

import android.view.View;

import app.dialog.FindViewDialog;

/** 关闭弹窗 */
public final class DismissClickListener implements View.OnClickListener {

    public final FindViewDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DismissClickListener(FindViewDialog dialog) {
        this.dialog = dialog;
    }
}
