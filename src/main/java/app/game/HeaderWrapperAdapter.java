/*
 * Puts header views in front of the rows of an inner adapter by shifting each position by the
 * header count. Positions below that count are headers, and all later positions are handed to the
 * inner adapter. Header view types are the keys of headers. When the adapter is attached, headers
 * are made to span a whole grid row or staggered column set.
 */
package app.game;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import common.util.AppUtils;

/**
 * Wraps another adapter and puts header views above its rows. Callers add headers to headers
 * with their view type (from 100000) as key; headers take the full width of a grid.
 */
public class HeaderWrapperAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * SparseArrayCompat keeps its keys sorted, so headers appear in ascending key order, not
     * insertion order. Keys must not clash with the inner adapter's view types.
     */
    public SparseArrayCompat<View> headers = new SparseArrayCompat<>();
    public RecyclerView.Adapter innerAdapter;

    public HeaderWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    private boolean isHeaderPosition(int position) {
        return position < headers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return headers.keyAt(position);
        }
        // With 2 headers, position 5 becomes inner position 3.
        return innerAdapter.getItemViewType(position - headers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View header = headers.get(viewType);
        if (header != null) {
            // The stored header view itself becomes the holder's item view.
            return new CellViewHolder(parent.getContext(), header);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            // Headers carry no data, so there is nothing to bind.
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - headers.size());
    }

    @Override
    public int getItemCount() {
        return headers.size() + innerAdapter.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        AppUtils.setupGridSpan(innerAdapter, recyclerView, new SpanSizeProvider() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup, int position) {
                // Header types take every span, e.g. 3 of a 3-span grid. Other rows use the
                // existing lookup, or 1 if there is none.
                if (headers.get(getItemViewType(position)) != null) {
                    return gridLayoutManager.getSpanCount();
                }
                return spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1;
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        innerAdapter.onViewAttachedToWindow(holder);
        // Staggered grids have no span lookup, so headers are marked full-span through their
        // layout params.
        if (isHeaderPosition(holder.getLayoutPosition())) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }
}
