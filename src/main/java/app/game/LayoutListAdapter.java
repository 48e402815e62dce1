/*
 * Wraps the multi-binder host for lists with a single row layout. A subclass implements convert,
 * and every row is created from layoutId and filled by it.
 */
package app.game;

import android.content.Context;

import java.util.List;

/**
 * An ItemHost with one kind of row: every item is drawn in layoutId by convert.
 */
public abstract class LayoutListAdapter extends ItemHost<Object> {

    public LayoutListAdapter(Context context, final int layoutId, List data) {
        super(context, data);
        register(new ItemBinder() {
            @Override
            public int getLayoutId() {
                return layoutId;
            }

            @Override
            public boolean matchesCell(Object item, int position) {
                // Matches every item, so this binder always has index 0 and all rows share one
                // view type.
                return true;
            }

            @Override
            public void bindItem(CellViewHolder holder, Object item, int position) {
                // Forwards each row to the subclass's convert.
                convert(holder, item, position);
            }
        });
    }

    public abstract void convert(CellViewHolder holder, Object item, int position);
}
