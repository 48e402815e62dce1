// Stand-in for the Qiyu customer-service SDK (not served here): only the members this app calls.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/** The host app's image loader, which the chat screen asks for pictures. */
public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
