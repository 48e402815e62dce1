/*
 * Click listener that closes a dialog: each click calls dismiss on the FindViewDialog passed to
 * the constructor.
 */
package app.ui.toast;

import android.view.View;

import app.dialog.FindViewDialog;

public final class DismissClickListener implements View.OnClickListener {
        public final FindViewDialog dialog;

        @Override
        public final void onClick(View view) {
            this.dialog.dismiss();
        }

        public DismissClickListener(FindViewDialog dialog) {
                super();
                this.dialog = dialog;
        }

}
