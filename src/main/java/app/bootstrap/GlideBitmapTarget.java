package app.bootstrap;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;
import s.p.c.q_2;

/**
 * Bitmap target built with a fixed width and height.
 */
public final class GlideBitmapTarget extends p.c.a.q.g.f_2 {

    @Override
    public void b(Object _resource, p.c.a.q.h.b transition) {
        Bitmap resource = (Bitmap) _resource;
        Intrinsics.checkNotNullParameter(resource, "resource");
    }

    public GlideBitmapTarget(q_2 qImageWidth, q_2 qImageHeight, int width, int height) {
        // The size is passed to the superclass as given.
        super(width, height);
    }
}
