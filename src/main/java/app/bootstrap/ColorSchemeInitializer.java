package app.bootstrap;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import cn.syvavan.kuwanapp.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies the shared color scheme and default header height to a SmartRefreshLayout, then returns
 * a new header.
 */
public final class ColorSchemeInitializer implements p.o.a.b.d.d.c {
    public final static ColorSchemeInitializer INSTANCE = new ColorSchemeInitializer();

    @Override
    public p.o.a.b.d.a.d a(Context context, p.o.a.b.d.a.f_2 layout) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "layout");
        final int[] colors = new int[]{
                R.color.colorPrimary,
                android.R.color.white,
        };

        final SmartRefreshLayout refreshLayout = (SmartRefreshLayout) layout;
        final Context context2 = refreshLayout.getContext();
        // Colors are resolved against the layout's own context, not the one passed in.
        final int[] tempColors = new int[colors.length];
        for (int i = 0, len = colors.length; i < len; i++) {
            tempColors[i] = ContextCompat.getColor(context2, colors[i]);
        }

        p.o.a.b.d.a.a refreshHeader = refreshLayout.y0;
        // Either of y0 and z0 may be null, and only the non-null ones receive the colors.
        if (refreshHeader != null) {
            refreshHeader.setPrimaryColors(tempColors);
        }
        p.o.a.b.d.a.a refreshFooter = refreshLayout.z0;
        if (refreshFooter != null) {
            refreshFooter.setPrimaryColors(tempColors);
        }
        refreshLayout.C = tempColors;

        final int defaultHeight = p.o.a.b.d.f.b.c(50.0f);

        // Nothing is relaid out when the height already equals the default or o0 does not accept
        // l.
        if (defaultHeight != refreshLayout.n0) {
            if (refreshLayout.o0.a(p.o.a.b.d.b.a.l)) {
                refreshLayout.n0 = defaultHeight;
                p.o.a.b.d.a.a header = refreshLayout.y0;
                if (header != null && refreshLayout.J0) {
                    if (refreshLayout.o0.b) {
                        p.o.a.b.d.b.c spinnerStyle = refreshLayout.y0.getSpinnerStyle();
                        if ((spinnerStyle != p.o.a.b.d.b.c.h) && !spinnerStyle.c) {
                            final View headerView = refreshLayout.y0.getView();
                            ViewGroup.LayoutParams lp = headerView.getLayoutParams();
                            // Without MarginLayoutParams, the margins come from S0.
                            ViewGroup.MarginLayoutParams mlp = (lp instanceof ViewGroup.MarginLayoutParams) ? (ViewGroup.MarginLayoutParams) lp : SmartRefreshLayout.S0;
                            // The height is clamped to zero when the margins exceed n0.
                            headerView.measure(View.MeasureSpec.makeMeasureSpec(headerView.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(Math.max(refreshLayout.n0 - mlp.bottomMargin - mlp.topMargin, 0), View.MeasureSpec.EXACTLY));
                            int left = mlp.leftMargin;
                            // For style d, the view is shifted up by its full height.
                            int top = mlp.topMargin + refreshLayout.r0 - (spinnerStyle == p.o.a.b.d.b.c.d ? refreshLayout.n0 : 0);
                            headerView.layout(left, top, left + headerView.getMeasuredWidth(), top + headerView.getMeasuredHeight());
                        }

                        float mMaxDragRateTemp = refreshLayout.t0;
                        // A rate below 10 is a multiple of the height, and 10 or more is an
                        // absolute value: t0 2.5 with n0 150 gives 375, while t0 300 gives 300.
                        int humpHeight = (int) ((mMaxDragRateTemp < 10 ? mMaxDragRateTemp * refreshLayout.n0 : mMaxDragRateTemp));
                        refreshLayout.o0 = p.o.a.b.d.b.a.l;
                        refreshLayout.y0.g(refreshLayout.D0, refreshLayout.n0, humpHeight);
                    } else {
                        // When the header can't be laid out now, o0 becomes k instead of l.
                        refreshLayout.o0 = p.o.a.b.d.b.a.k;
                    }
                } else {
                    refreshLayout.o0 = p.o.a.b.d.b.a.k;
                }
            }
        }

        p.o.a.b.c.a header = new p.o.a.b.c.a(context);
        header.x = true;
        header.u.setVisibility(View.VISIBLE);

        final p.o.a.b.d.a.e refreshListener = header.i;
        // The listener is told about the header only after it is configured.
        if (refreshListener != null) {
            ((SmartRefreshLayout.k) refreshListener).d(header);
        }
        return header;
    }
}
