// Stand-in for the short-video SDK's image loader (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.uibase.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public final class ImageLoader {
    public static void loadRound(ImageView view, String url, int radiusPx) {
        if (view == null) return;
        Glide.with(view).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(Math.max(1, radiusPx)))).into(view);
    }
}
