/*
 * Holds a FindViewDialog, its window and a ViewCache. The dialog creates it in its constructor and
 * looks views up through viewFinder, which is null until assigned.
 */
package app.dialog;

import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class DialogWindowHelper {
    public ViewCache viewFinder;

    public final FindViewDialog dialog;

    public final Window window;

    public DialogWindowHelper(FindViewDialog dialog, Window window) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(window, "window");
        this.dialog = dialog;
        this.window = window;
    }
}
