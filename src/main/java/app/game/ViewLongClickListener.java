/*
 * Long-click listener bound to a host and a cell holder. It requires a non-null host and never
 * consumes the event.
 */
package app.game;

import android.view.View;

import java.util.Objects;

/**
 * 长按监听
 */
public class ViewLongClickListener implements View.OnLongClickListener{

    public final CellViewHolder item;
    public final ItemHost host;

    public ViewLongClickListener(ItemHost host, CellViewHolder item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        Objects.requireNonNull(host);
        // Returning false reports the long press to the view as not handled.
        return false;
    }
}
