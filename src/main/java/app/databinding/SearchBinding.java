/*
 * Declares the search screen binding. It holds the keyword input, the search and clear-history
 * texts, the llSearchTag layout and two RecyclerViews, rvTag and rvGameList. The constructor also
 * takes a TitleView, which it does not keep in a field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvavan.kuwanapp.widgets.TitleView;

public abstract class SearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText etKeyword;
    @NonNull
    public final LinearLayout llSearchTag;
    @NonNull
    public final RecyclerView rvGameList;
    @NonNull
    public final RecyclerView rvTag;
    @NonNull
    public final TextView tvClearHistory;
    @NonNull
    public final TextView tvSearch;

    /**
     * A subclass must pass arguments in exactly this order: rvGameList comes before rvTag, and the
     * TitleView sits between rvTag and tvClearHistory.
     */
    public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etKeyword, LinearLayout llSearchTag, RecyclerView rvGameList, RecyclerView rvTag, TitleView titleview,
            TextView tvClearHistory, TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etKeyword = etKeyword;
        this.llSearchTag = llSearchTag;
        this.rvGameList = rvGameList;
        this.rvTag = rvTag;
        this.tvClearHistory = tvClearHistory;
        this.tvSearch = tvSearch;
    }
}
