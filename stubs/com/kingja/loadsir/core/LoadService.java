// Stand-in for the LoadSir library (not served here): only the members this app calls.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Puts a LoadLayout in the target's place, holding the target's content and, on demand, one
 * state view over or instead of it.
 */
public class LoadService<T> {
    private final LoadLayout loadLayout;
    private final View successView;
    private final Context context;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private Class<? extends Callback> currentCallback;

    LoadService(Object target, Callback.OnReloadListener onReloadListener, LoadSir.Builder builder) {
        this.onReloadListener = onReloadListener;
        ViewGroup parent;
        if (target instanceof Activity) {
            parent = ((Activity) target).findViewById(android.R.id.content);
            successView = parent.getChildAt(0);
        } else if (target instanceof View) {
            successView = (View) target;
            parent = (ViewGroup) successView.getParent();
        } else {
            throw new IllegalArgumentException("The target must be an Activity or a View");
        }
        context = successView.getContext();
        loadLayout = new LoadLayout(context);
        ViewGroup.LayoutParams lp = successView.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(successView);
            parent.removeView(successView);
            if (lp != null) {
                parent.addView(loadLayout, index, lp);
            } else {
                parent.addView(loadLayout, index);
            }
        } else if (lp != null) {
            loadLayout.setLayoutParams(lp);
        }
        loadLayout.addView(successView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (Callback callback : builder.callbacks) {
            callbacks.put(callback.getClass(), callback);
        }
        if (builder.defaultCallback != null) {
            showCallback(builder.defaultCallback);
        }
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /**
     * Callers may run this off the main thread, because it touches the views on the calling
     * thread, whereas LoadSir's own LoadLayout posts the change to the main thread.
     */
    public void showCallback(Class<? extends Callback> callbackClass) {
        // Only one state view at a time: the earlier one leaves first.
        for (int i = loadLayout.getChildCount() - 1; i >= 0; i--) {
            View child = loadLayout.getChildAt(i);
            if (child != successView) {
                loadLayout.removeViewAt(i);
            }
        }
        currentCallback = callbackClass;
        Callback callback = callbacks.get(callbackClass);
        // A callback class that was never registered quietly falls back to showing the content
        // here; LoadSir's own LoadLayout throws IllegalArgumentException instead.
        if (callbackClass == SuccessCallback.class || callback == null) {
            successView.setVisibility(View.VISIBLE);
            return;
        }
        successView.setVisibility(callback.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
        View stateView = callback.obtainRootView(context, onReloadListener);
        if (stateView.getParent() instanceof ViewGroup) {
            ((ViewGroup) stateView.getParent()).removeView(stateView);
        }
        loadLayout.addView(stateView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        callback.onAttach(context, stateView);
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }
}
