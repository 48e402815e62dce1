// Stand-in for the short-video SDK's MVP presenter base (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.common.ui.mvp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/** ui is a Fragment (or a View); doUITask runs on the main thread while it is still there. */
public class YLPresenter<V, M extends YLModel> {
    public WeakReference<V> ui;
    public M model;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @SuppressWarnings("unchecked")
    public void attach(V view, M model) {
        this.ui = new WeakReference<>(view);
        this.model = model;
        model.setPresenter(this);
    }

    public void initIntentData() {
    }

    public void initData() {
    }

    public void doUITask(final Runnable task) {
        Runnable guarded = new Runnable() {
            @Override
            public void run() {
                if (ui != null && ui.get() != null) task.run();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) guarded.run();
        else handler.post(guarded);
    }

    public Context getContext() {
        V view = ui == null ? null : ui.get();
        if (view instanceof Fragment) return ((Fragment) view).getContext();
        if (view instanceof View) return ((View) view).getContext();
        return null;
    }

    public void showToast(final String text) {
        doUITask(new Runnable() {
            @Override
            public void run() {
                Context context = getContext();
                if (context != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
