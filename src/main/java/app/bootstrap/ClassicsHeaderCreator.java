package app.bootstrap;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import p.o.a.b.b.a;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the classic header with smaller icons and text, and sets N on the layout first.
 */
public final class ClassicsHeaderCreator implements p.o.a.b.d.d.b {
    public final static ClassicsHeaderCreator INSTANCE = new ClassicsHeaderCreator();

    @Override
    public p.o.a.b.d.a.c a(Context context, p.o.a.b.d.a.f_2 layout) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "layout");
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) layout;
        refreshLayout.N = true;
        a header = new a(context);

        final View pin = header.g;
        final View indicator = header.h;
        final ViewGroup.LayoutParams lpPin = pin.getLayoutParams();
        final ViewGroup.LayoutParams lpIndicator = indicator.getLayoutParams();
        // Both views share one size so they stay aligned.
        lpPin.width = lpIndicator.width = p.o.a.b.d.f.b.c(20.0f);
        lpPin.height = lpIndicator.height = p.o.a.b.d.f.b.c(20.0f);
        // The params are set again so the views are laid out with the new size.
        pin.setLayoutParams(lpPin);
        indicator.setLayoutParams(lpIndicator);
        header.f.setTextSize(12);
        final p.o.a.b.d.a.e refreshListener = header.i;
        // The header is passed to the listener only after it is fully configured.
        if (refreshListener != null) {
            ((SmartRefreshLayout.k) refreshListener).d(header);
        }
        return header;
    }
}
