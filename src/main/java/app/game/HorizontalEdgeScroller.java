/*
 * Horizontal scroll rules for a view that slides between offset 0 and minus its width: createState
 * clamps the target, onDrag compares the drag value with the width, and settle and fling start
 * OverScroller runs along x only.
 */
package app.game;

import android.view.View;
import android.widget.OverScroller;

public class HorizontalEdgeScroller extends ScrollBehavior {
    @Override
    public ScrollBehavior.ScrollState createState(int i, int i2) {
        this.state.x = i;
        this.state.y = i2;
        this.state.finished = false;
        if (i == 0) {
            this.state.finished = true;
        }
        if (this.state.x >= 0) {
            this.state.x = 0;
        }
        if (this.state.x <= (-this.view.getWidth())) {
            this.state.x = -this.view.getWidth();
        }
        return this.state;
    }

    @Override
    public boolean onDrag(int i, float f) {
        return f > ((float) this.view.getWidth());
    }

    @Override
    public void settle(OverScroller overScroller, int i, int i2) {
        overScroller.startScroll(Math.abs(i), 0, this.view.getWidth() - Math.abs(i), 0, i2);
    }

    @Override
    public void fling(OverScroller overScroller, int i, int i2) {
        overScroller.startScroll(-Math.abs(i), 0, Math.abs(i), 0, i2);
    }

    public HorizontalEdgeScroller(View view) {
        super(1, view);
    }
}
