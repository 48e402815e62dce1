// Stand-in for the LoadSir library (not served here): only the members this app calls.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/** One state view (loading, empty, error...) that a LoadService can show over its target. */
public abstract class Callback {
    private View rootView;

    /** The layout of the state view. */
    protected abstract int onCreateView();

    /** True when the state view handles its own taps; otherwise a tap calls the reload listener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** True keeps the target's own content visible under the state view. */
    public boolean getSuccessVisible() {
        return false;
    }

    /** Called each time the state view is shown. */
    public void onAttach(Context context, View view) {
    }

    /** Builds the state view once and wires its taps to the reload listener. */
    public View obtainRootView(Context context, final OnReloadListener onReloadListener) {
        if (rootView == null) {
            final Context ctx = context;
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!onReloadEvent(ctx, rootView) && onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
        }
        return rootView;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
