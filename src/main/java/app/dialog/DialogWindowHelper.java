package app.dialog;

import android.view.Window;

import s.p.c.h;

public final class DialogWindowHelper {
    /**
     * Stays null until assigned, and FindViewDialog.findView fails while it is null.
     */
    public ViewCache viewFinder;

    public final FindViewDialog dialog;

    public final Window window;

    public DialogWindowHelper(FindViewDialog dialog, Window window) {
        h.f(dialog, "dialog");
        h.f(window, "window");
        this.dialog = dialog;
        this.window = window;
    }
}
