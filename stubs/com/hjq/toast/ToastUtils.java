// Stand-in for the ToastUtils library by getActivity (not served here): only the members this app calls.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

/** Shows texts as android.widget.Toast with the view and placement of the style given to init. */
public final class ToastUtils {
    private static final int DELAY_TIMEOUT = 200;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application application;
    private static IToastStyle<?> style;
    private static CharSequence pendingText;

    private ToastUtils() {
    }

    public static void init(Application app, IToastStyle<?> toastStyle) {
        application = app;
        style = toastStyle;
    }

    /** Shows the text shortly after; a newer text within that time replaces it. */
    public static void show(CharSequence text) {
        if (application == null || text == null || text.length() == 0) {
            return;
        }
        pendingText = text;
        HANDLER.removeCallbacks(SHOW);
        HANDLER.postDelayed(SHOW, DELAY_TIMEOUT);
    }

    private static final Runnable SHOW = new Runnable() {
        @Override
        public void run() {
            CharSequence text = pendingText;
            Toast toast = new Toast(application);
            toast.setDuration(Toast.LENGTH_SHORT);
            if (style != null) {
                View view = style.createView(application);
                View message = view.findViewById(android.R.id.message);
                if (message instanceof TextView) {
                    ((TextView) message).setText(text);
                }
                toast.setView(view);
                toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
                toast.setMargin(style.getHorizontalMargin(), style.getVerticalMargin());
            } else {
                toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    };
}
