package app.bootstrap;

import android.graphics.Bitmap;

import cn.syvavan.kuwanapp.AppApplication;

import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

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
        Ref.IntRef qImageHeight = new Ref.IntRef();
        Ref.IntRef qImageWidth = new Ref.IntRef();
        qImageHeight.element = height;
        qImageWidth.element = width;

        // A width or height of zero or less loads the original size (Glide wants both sizes
        // original or both given). The target is built from the adjusted values.
        if (width <= 0 || height <= 0) {
            qImageHeight.element = Target.SIZE_ORIGINAL;
            qImageWidth.element = Target.SIZE_ORIGINAL;
        }

        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions().diskCac…gy(DiskCacheStrategy.ALL)");

        // The request is for a Bitmap loaded from this url; the target hands it to the listener.
        Glide.with(application.getApplicationContext())
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(new GlideBitmapTarget(listener, qImageWidth.element, qImageHeight.element));
    }
}
