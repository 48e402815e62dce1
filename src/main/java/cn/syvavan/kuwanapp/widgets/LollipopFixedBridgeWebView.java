package cn.syvavan.kuwanapp.widgets;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

/**
 * API 17 is the level that introduced createConfigurationContext.
 */
@RequiresApi(17)
public final class LollipopFixedBridgeWebView extends WebView {
    // The WebView is built on a context with a default configuration instead of the given one
    private static Context createConfigContext(Context context) {
        Context localContext = context.createConfigurationContext(new Configuration());
        return localContext;
    }

    public LollipopFixedBridgeWebView(Context context, AttributeSet attrs) {
        super(createConfigContext(context), attrs);
    }
}
