/*
 * Supplies the default pull-to-refresh header. Each call sets the layout's primary colors from two
 * color resources, sets the header height to 50 and returns a classic header that shows the last
 * refresh time.
 */
package app.bootstrap;

import android.content.Context;

import cn.syvavan.kuwanapp.R;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import kotlin.jvm.internal.Intrinsics;

public final class ColorSchemeInitializer implements DefaultRefreshHeaderCreator {
    public final static ColorSchemeInitializer INSTANCE = new ColorSchemeInitializer();

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "layout");
        // The first id colors the header background and the second its text and icons.
        layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
        // The library takes this height in dp.
        layout.setHeaderHeight(50);
        // The header shows the time of the last refresh.
        return new ClassicsHeader(context).setEnableLastTime(true);
    }
}
