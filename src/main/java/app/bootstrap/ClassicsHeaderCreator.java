package app.bootstrap;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the classic footer with smaller icons and text, and lets the footer follow the content
 * when there is no more data.
 */
public final class ClassicsHeaderCreator implements DefaultRefreshFooterCreator {
    public final static ClassicsHeaderCreator INSTANCE = new ClassicsHeaderCreator();

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "layout");
        layout.setEnableFooterFollowWhenNoMoreData(true);
        ClassicsFooter footer = new ClassicsFooter(context);
        // Arrow and progress share one size so they stay aligned.
        footer.setDrawableSize(20);
        footer.setTextSizeTitle(12);
        return footer;
    }
}
