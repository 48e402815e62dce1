package app.game;

import android.view.View;

/**
 * A click on a class tab tells the adapter's listener which tab (holder, class name, position)
 * was chosen, unless it repeats too fast.
 */
public class BoundClickListener implements View.OnClickListener {
    public final IndicatorAdapter adapter;
    public final CellViewHolder holder;
    public final String classname;
    public final int position;

    public BoundClickListener(IndicatorAdapter adapter, CellViewHolder holder, String classname, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.classname = classname;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.helper.isThrottled(view)) {
            return;
        }
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(holder, classname, position);
        }
    }
}
