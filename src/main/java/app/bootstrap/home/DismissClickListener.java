/*
 * Click listener that dismisses the dialog it was built with, whichever view was clicked.
 */
package app.bootstrap.home;

import android.view.View;

import app.dialog.FindViewDialog;

public final class DismissClickListener implements View.OnClickListener {
	public final FindViewDialog dialog;

	@Override
	public final void onClick(View it) {
		dialog.dismiss();
	}

	public DismissClickListener(FindViewDialog dialog) {
		this.dialog = dialog;
	}
}
