/*
 * Base binding for a refreshable list layout. It keeps the SmartRefreshLayout, the RecyclerView
 * and the llEmpty LinearLayout that a subclass constructor passes in. No bound variable is
 * declared, so callers reach the three views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llEmpty, SmartRefreshLayout refreshLayout,
            RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llEmpty = llEmpty;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
    }

}
