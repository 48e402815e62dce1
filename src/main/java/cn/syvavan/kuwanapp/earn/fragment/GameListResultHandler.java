/*
 * Applies a successful page of games to GameListFragment's shared list and to its refresh and load
 * state views. The fragment's page value picks the branch: on page 1 the list is cleared before
 * adding. Later pages are appended, and the load more ends either normally or, on an empty page,
 * with no more data. The load service then shows the empty view or the content by the list's total
 * size, and the adapter is refreshed.
 */
package cn.syvavan.kuwanapp.earn.fragment;

import cn.syvavan.kuwanapp.bean.response.RespGameListBean;

import app.databinding.GameListBinding;
import app.state.EmptyCallback;

import com.kingja.loadsir.core.LoadService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameListResultHandler extends Lambda<Unit> implements Function1<List<? extends RespGameListBean>, Unit> {
    public final GameListFragment fragment;

    public GameListResultHandler(GameListFragment gameListFragment) {
        super(1);
        this.fragment = gameListFragment;
    }

    @Override
    public final Unit invoke(List<? extends RespGameListBean> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        if (this.fragment.page == 1) {
            // A first page with no games leaves the list empty, which leads to the empty callback
            // below.
            GameListFragment.getGames(this.fragment).clear();
        } else if (list.isEmpty()) {
            // No further pages
            ((GameListBinding) this.fragment.getBinding()).refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            ((GameListBinding) this.fragment.getBinding()).refreshLayout.finishLoadMore();
        }
        GameListFragment.getGames(this.fragment).addAll(list);
        LoadService<?> loadService = this.fragment.loadService;
        if (loadService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadService");
            throw null;
        }
        // Checks the whole list, not only the new page, so an empty later page keeps the games
        // already shown.
        if (GameListFragment.getGames(this.fragment).isEmpty()) {
            if (loadService != null) {
                loadService.showCallback(EmptyCallback.class);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loadService");
                throw null;
            }
        } else {
            // A list that has games again leaves the empty state.
            loadService.showSuccess();
        }
        this.fragment.getAdapter().notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
