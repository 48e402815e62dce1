/*
 * Abstract base for a scroll behaviour tied to an integer position and a view. Subclasses produce
 * and update a ScrollState, holding x, y and a finished flag, through createState, fling, onDrag
 * and settle.
 */
package app.game;

import android.view.View;
import android.widget.OverScroller;

public abstract class ScrollBehavior
{
    public int position;

    public View view;

    public ScrollState state;

    public ScrollBehavior(int position, View view)
    {
        this.position = position;
        this.view = view;
        this.state = new ScrollState();
    }

    public abstract ScrollState createState(int x, int y);

    public abstract void fling(OverScroller scroller, int startX, int startY);

    public abstract boolean onDrag(int position, float delta);

    public abstract void settle(OverScroller scroller, int startX, int startY);

    /**
     * True only for a zero delta while the view width times the position is not zero.
     */
    public boolean canScrollToward(int delta)
    {
        // For example, a width of 300 and position 2 give -600, so a zero delta returns true.
        // Position 0 or width 0 gives 0, so the result is false.
        int maxScroll = -view.getWidth() * position;

        return delta == 0 ? maxScroll != 0 : false;
    }

    public static final class ScrollState
    {
        public boolean finished;
        public int x;
        public int y;
    }
}
