package app.game;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder that finds its child views by id once and keeps them.
 */
public class CellViewHolder extends RecyclerView.ViewHolder {
    /** Layout inflated for a footer that has no view of its own. */
    public static int layoutId;

    public final Context context;
    private final SparseArray<View> views = new SparseArray<>();

    public CellViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
