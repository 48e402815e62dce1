/*
 * Smooth scroller with a fixed pace per dp that lands the target at the top.
 */
package app.home.fragments;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SlowSmoothScroller extends LinearSmoothScroller {

    public SlowSmoothScroller(SmoothScrollLayoutManager layoutManager, Context context) {
        super(context);
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // The value is milliseconds per pixel. At density 2.0 it is 1.5, so 1000 px takes 1.5 s.
        // With no metrics, density 1.0 gives 3 ms per pixel.
        return 3.0f / (displayMetrics != null ? displayMetrics.density : 1.0f);
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public int getVerticalSnapPreference() {
        // -1 is LinearSmoothScroller.SNAP_TO_START, which lines up the target's top with the
        // parent's top.
        return -1;
    }
}
