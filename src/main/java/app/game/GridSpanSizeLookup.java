/*
 * Adapts a SpanSizeProvider to RecyclerView's SpanSizeLookup by forwarding each span-size request
 * with the manager and lookup captured at construction.
 */
package app.game;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public  final GridLayoutManager manager;
    public  final GridLayoutManager.SpanSizeLookup lookup;
    public  final SpanSizeProvider delegate;

    public GridSpanSizeLookup(SpanSizeProvider delegate,
                              GridLayoutManager manager,
                              GridLayoutManager.SpanSizeLookup lookup) {
        this.delegate = delegate;
        this.manager = manager;
        this.lookup = lookup;
    }

    @Override
    public int getSpanSize(int position) {
        // The result is whatever the delegate returns; nothing is cached or range-checked here.
        return delegate.getSpanSize(manager, lookup, position);
    }
}
