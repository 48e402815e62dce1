/*
 * Maps the search layout, a LinearLayout root with seven child views found by resource id, and
 * binds no data. Construction passes the views to the base in its parameter order and tags the
 * root with this binding. It then requests a first pass, which only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.widgets.TitleView;

public class SearchBindingImpl extends SearchBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 7 follow this table and slot 0 is the root, which gives the size 8 passed to
        // mapBindings. The casts below must use the same numbers.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.et_keyword, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.ll_search_tag, 4);
        sViewsWithIds.put(R.id.tv_clear_history, 5);
        sViewsWithIds.put(R.id.rv_tag, 6);
        sViewsWithIds.put(R.id.rv_game_list, 7);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The views are reordered here: et_keyword is at slot 2 but is the first view argument,
        // and rv_game_list at slot 7 comes before rv_tag at slot 6.
        super(bindingComponent, root, 0, (EditText) bindings[2], (LinearLayout) bindings[4], (RecyclerView) bindings[7],
                (RecyclerView) bindings[6], (TitleView) bindings[1], (TextView) bindings[5], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit this class uses; hasPendingBindings reports true until
            // executeBindings sets it to zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
