/*
 * Supplies separate drag and swipe flag bitmasks for each RecyclerView view holder.
 */
package app.game;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchCallbacks {

    int getDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    int getSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

}
