/*
 * An ItemTouchHelper driven by a new SwipeDragCallback, which it also keeps in a public field so
 * callers can reach it.
 */
package app.game;

import androidx.recyclerview.widget.ItemTouchHelper;

public class DragTouchHelper extends ItemTouchHelper {
    public SwipeDragCallback callback;

    private DragTouchHelper(SwipeDragCallback swipeDragCallback) {
        super(swipeDragCallback);
        this.callback = swipeDragCallback;
    }

    public DragTouchHelper() {
        this(new SwipeDragCallback());
    }
}
