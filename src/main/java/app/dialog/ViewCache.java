/*
 * Inflates a layout once, with no parent, and returns views from it by id. It keeps weak
 * references so that repeated lookups skip findViewById while the views are still alive.
 */
package app.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class ViewCache {
    public final SparseArray<WeakReference<View>> cache;
    public View rootView;

    public final <T extends View> T findView(int id) {
        WeakReference<View> reference = this.cache.get(id);
        View cached = reference != null ? reference.get() : null;
        View found;
        // A view that was collected, or was never cached, is looked up again. Ids that are not
        // found are not cached, so each miss searches the tree again and returns null.
        if (cached == null) {
            View rootView = this.rootView;
            if (rootView == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            found = rootView.findViewById(id);
            if (found != null) {
                this.cache.put(id, new WeakReference<>(found));
            }

            // The cast is unchecked, so a wrong T fails with ClassCastException where the caller
            // assigns the result.
            return (T) found;
        }

        return (T) cached;
    }

    public ViewCache(Context mContext, int layoutResourceID) {
        super();
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.cache = new SparseArray<>();
        this.rootView = LayoutInflater.from(mContext).inflate(layoutResourceID, null);
    }
}
