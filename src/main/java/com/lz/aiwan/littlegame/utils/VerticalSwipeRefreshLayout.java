/*
 * Decides, gesture by gesture, whether the pull-to-refresh parent may take a drag. The start point
 * is kept on DOWN, and the first MOVE past the touch slop that goes more sideways than down marks
 * the gesture horizontal. From then on, every MOVE is left to the child until UP or CANCEL clears
 * the mark.
 */
package com.lz.aiwan.littlegame.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh layout that leaves sideways drags to its child (a web page scrolling a
 * carousel, say): once a drag is more horizontal than vertical it is not taken for a pull.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * The platform's scaled distance a finger must travel before a move counts as a drag.
     */
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean horizontalDrag;

    public VerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // With a slop of 8 px, a move of dx 20 and dy 5 turns the gesture horizontal. A
                // move of dx 20 and dy 30 falls through to the parent's own check, which may start
                // a pull.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                horizontalDrag = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
