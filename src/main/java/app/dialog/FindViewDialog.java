/*
 * A dialog that finds views through a ViewCache held by its DialogWindowHelper. The constructor
 * builds the helper from the window, and findView fails until helper.viewFinder has been assigned.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class FindViewDialog
        extends Dialog {

    public final DialogWindowHelper helper;

    public final <T extends View> T findView(int id) {
        ViewCache viewFinder = helper.viewFinder;
        // A null cache throws NullPointerException instead of returning null.
        if (viewFinder == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return viewFinder.findView(id);
    }

    public FindViewDialog(Context context, int theme) {
        super(context, theme);
        Intrinsics.checkNotNullParameter(context, "context");
        // A window that is still null after the super constructor also throws, so the helper
        // always gets a window.
        Window window = this.getWindow();
        if (window == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(window, "window!!");
        this.helper = new DialogWindowHelper(this, window);
    }
}
