package app.bootstrap;

import android.graphics.Bitmap;

import cn.syvavan.kuwanapp.AppApplication;

import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

import p.c.a.i;
import p.c.a.m.n.j;

import kotlin.jvm.internal.Intrinsics;
import s.p.c.q_2;

/**
 * Image loader for the customer-service SDK, backed by a Glide request on the application context.
 */
public final class GlideImageLoader implements UnicornImageLoader {
    public final AppApplication application;

    public GlideImageLoader(AppApplication application) {
        this.application = application;
    }

    @Override
    public Bitmap loadImageSync(String s, int width, int height) {
        return null;
    }

    @Override
    public void loadImage(String url, int width, int height, final ImageLoaderListener listener) {
        // Holders let the sizes be adjusted before the target captures them.
        q_2 qImageHeight = new q_2();
        q_2 qImageWidth = new q_2();
        qImageHeight.c = height;
        qImageWidth.c = width;

        // A width or height of zero or less replaces both requested sizes. The target is built
        // from the adjusted values.
        if (width <= 0 || height <= 0) {
            qImageHeight.c = Integer.MIN_VALUE;
            qImageWidth.c = height;
        }

        p.c.a.q.d requestOptions = new p.c.a.q.d().f(j.a_4);
        Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions().diskCac…gy(DiskCacheStrategy.ALL)");

        i requestManager = p.c.a.c.d(application.getApplicationContext());
        final p.c.a.h glideRequest = new p.c.a.h(requestManager.a, requestManager, Bitmap.class, requestManager.b);
        glideRequest.a(i.k);
        // The request is for a Bitmap loaded from this url.
        glideRequest.j_3 = url;
        glideRequest.k_3 = true;
        glideRequest.a(requestOptions);
        glideRequest.c(new GlideBitmapTarget(qImageWidth, qImageHeight, qImageWidth.c, qImageHeight.c));
    }
}
