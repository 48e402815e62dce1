package app.game;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span size of a row in a grid, given the manager and the lookup it had before a wrapping adapter
 * took over.
 */
public interface SpanSizeProvider {
    int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup, int position);
}
