/*
 * Wraps another RecyclerView adapter and, when footerView is set, appends one footer row after the
 * inner adapter's items. Positions below the inner count, and their view types, go to the inner
 * adapter. The footer position gets the reserved ITEM_FOOTER type, a holder around footerView,
 * full span in grid and staggered layouts, and no binding. Binding the inner item three from the
 * end calls loadMoreListener.
 */
package app.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import common.util.AppUtils;

public class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Reserved view type for the footer. An inner adapter that returned this same value from
     * getItemViewType would have its items treated as the footer.
     */
    private static final int ITEM_FOOTER = Integer.MAX_VALUE - 2;

    public RecyclerView.Adapter innerAdapter;
    public OnLoadMoreListener loadMoreListener;

    //底部刷新view
    public View footerView;

    public LoadMoreAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    public final boolean hasFooter() {
        if(footerView != null)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public final boolean isFooterPosition(int position) {
        // With a footer, the only such position is the inner count itself. For example, 10 inner
        // items put the footer at position 10.
        return hasFooter() && position >= innerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        int itemCount = innerAdapter.getItemCount();
        if (hasFooter()) {
            itemCount++;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            return ITEM_FOOTER;
        } else {
            return innerAdapter.getItemViewType(position);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_FOOTER) {


            Context context = parent.getContext();

            CellViewHolder holder;

            if(footerView != null)
            {
                holder = new CellViewHolder(context,footerView);
            }
            else
            {
                 int layoutId = CellViewHolder.layoutId;
                 holder = new CellViewHolder(context,LayoutInflater.from(context).inflate(0, parent, false));
            }

            return holder;
        }

        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        innerAdapter.onViewAttachedToWindow(holder);

        // The inner attach callback always runs first. The footer then spans all columns of a
        // staggered grid.
        if (isFooterPosition(holder.getLayoutPosition())) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The footer takes the full span count, and every other position keeps the inner lookup's
        // span, or 1 when there is none. The provider is handed to AppUtils.setupGridSpan along
        // with the inner adapter and the recycler view.
        final SpanSizeProvider provider;
        provider = new SpanSizeProvider() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup, int position) {
                if (isFooterPosition(position)) {
                    return gridLayoutManager.getSpanCount();
                } else {
                    if (spanSizeLookup != null) {
                        return spanSizeLookup.getSpanSize(position);
                    } else {
                        return 1;
                    }
                }

            }
        };

        AppUtils.setupGridSpan(innerAdapter, recyclerView, provider);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 绑定到倒数第三项时加载更多
        if (hasFooter() && position == innerAdapter.getItemCount() - 3) {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }

        //底部ViewHolder无需绑定数据

        if (isFooterPosition(position)) {
            return;
        }

        // The same position is passed through unchanged, because the footer sits after all of the
        // inner items.
        innerAdapter.onBindViewHolder(holder, position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
