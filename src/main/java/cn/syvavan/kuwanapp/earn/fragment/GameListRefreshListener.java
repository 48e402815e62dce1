/*
 * Connects the SmartRefreshLayout's pull and load more gestures to GameListFragment's page counter
 * and loadGames. A pull resets page to 1 so the result handler replaces the list. Load more raises
 * page before the request, so the request asks for the next page.
 */
package cn.syvavan.kuwanapp.earn.fragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.jvm.internal.Intrinsics;

public final class GameListRefreshListener implements OnRefreshLoadMoreListener {
    public final GameListFragment fragment;

    public GameListRefreshListener(GameListFragment gameListFragment) {
        this.fragment = gameListFragment;
    }

    // Pull to refresh: start again from the first page
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        this.fragment.page = 1;
        ((SmartRefreshLayout) refreshLayout).finishRefresh();
        this.fragment.loadGames();
    }

    // Load more: request the next page
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        GameListFragment gameListFragment = this.fragment;
        gameListFragment.page++;
        gameListFragment.loadGames();
    }
}
