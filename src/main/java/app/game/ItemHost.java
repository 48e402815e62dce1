/*
 * Lets one list show several row layouts. Each ItemBinder is registered in order, and for each
 * item the index of the first binder that matches becomes the view type. That index picks the
 * layout when a holder is created and the binder that fills the row.
 */
package app.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter over a list with several kinds of rows: each item is drawn by the first registered
 * ItemBinder that matches it, and the binder's index is the row's view type.
 */
public class ItemHost<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<T> data;
    /**
     * Order matters: both matching and view types depend on the index in this list.
     */
    private final List<ItemBinder> binders = new ArrayList<>();

    public ItemHost(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Returns this so registrations can be chained.
     */
    public ItemHost<T> register(ItemBinder binder) {
        binders.add(binder);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        T item = data.get(position);
        for (int i = 0; i < binders.size(); i++) {
            if (binders.get(i).matchesCell(item, position)) {
                return i;
            }
        }
        // Every item must match some binder; otherwise the list fails here.
        throw new IllegalArgumentException("No ItemBinder matches the item at position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the binder index returned by getItemViewType.
        int layoutId = binders.get(viewType).getLayoutId();
        return new CellViewHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's view type instead of matching again, so the binder that created the
        // row also fills it.
        binders.get(holder.getItemViewType()).bindItem((CellViewHolder) holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }
}
