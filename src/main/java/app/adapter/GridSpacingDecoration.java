/*
 * Spaces grid cells evenly by splitting spacing between each cell's left and right sides according
 * to its column, which is the position modulo spanCount. includeEdge chooses whether the outer
 * edges also get spacing.
 */
package app.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int spacing;
    public final boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int currentItemPosition = parent.getChildAdapterPosition(view);
        int currentItemColumn = currentItemPosition % this.spanCount;
        if (this.includeEdge) {
            // With spanCount 3 and spacing 30, the columns get left/right 30/10, 20/20 and 10/30,
            // so each inner gap is 30 and each outer edge 30. Integer division can lose a pixel
            // when spacing is not a multiple of spanCount.
            outRect.left =
                    this.spacing - currentItemColumn * this.spacing / this.spanCount;
            outRect.right =
                    (currentItemColumn + 1) * this.spacing / this.spanCount;
            if (currentItemPosition < this.spanCount) {
                outRect.top = this.spacing;
            }
            outRect.bottom = this.spacing;
        } else {
            // Without edges the same grid gives 0/20, 10/10 and 20/0. Inner gaps stay 30 and outer
            // edges are 0, and only rows after the first get top spacing.
            outRect.left = currentItemColumn * this.spacing / this.spanCount;
            outRect.right =
                    this.spacing - (currentItemColumn + 1) * this.spacing / this.spanCount;
            if (currentItemPosition >= this.spanCount) {
                outRect.top = this.spacing;
            }
        }
    }
}
