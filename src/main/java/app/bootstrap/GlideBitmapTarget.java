/*
 * Bridges a Glide bitmap request to an ImageLoaderListener. A loaded bitmap goes to onLoadComplete
 * and a failed load goes to onLoadFailed.
 */
package app.bootstrap;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bitmap target built with a fixed width and height; it reports the result to the listener.
 */
public final class GlideBitmapTarget extends SimpleTarget<Bitmap> {
    /**
     * May be null. Each callback checks it, so with no listener the results are dropped.
     */
    public final ImageLoaderListener listener;

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        if (listener != null) {
            listener.onLoadComplete(resource);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (listener != null) {
            // The error drawable is not passed on; the listener always gets null as the failure
            // argument.
            listener.onLoadFailed(null);
        }
    }

    public GlideBitmapTarget(ImageLoaderListener listener, int width, int height) {
        // Glide decodes to this width and height; Target.SIZE_ORIGINAL for both keeps the source
        // size.
        super(width, height);
        this.listener = listener;
    }
}
