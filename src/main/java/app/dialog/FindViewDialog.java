package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import s.p.c.h;

public final class FindViewDialog
        extends Dialog {

    public final DialogWindowHelper helper;

    /**
     * helper.viewFinder must be set first; otherwise the call ends in a throw.
     */
    public final <T extends View> T findView(int id) {
        ViewCache viewFinder = helper.viewFinder;
        if (viewFinder == null) {
            h.k();
            throw null;
        }
        return viewFinder.findView(id);
    }

    public FindViewDialog(Context context, int theme) {
        super(context, theme);
        h.f(context, "context");
        // A dialog without a window can't be built, because the helper needs the window from the
        // start.
        Window window = this.getWindow();
        if (window == null) {
            h.k();
            throw null;
        }
        h.b(window, "window!!");
        this.helper = new DialogWindowHelper(this, window);
    }
}
