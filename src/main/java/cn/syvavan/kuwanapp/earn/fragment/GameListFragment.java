/*
 * Shows one paged list of games for the tab index given in its arguments. A single mutable games
 * list is created lazily and shared by the adapter, the click listener and GameListResultHandler.
 * The page field is shared by the refresh listener, loadGames and the result handler. loadGames
 * asks GameViewModel for the current page, and gameListResult feeds the answer back:
 * GameListResultHandler takes a success and the error lambda takes a failure. The handler replaces
 * the list when page is 1 and appends otherwise.
 */
package cn.syvavan.kuwanapp.earn.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.common.viewmodels.CommonViewModel;
import cn.syvavan.kuwanapp.earn.GameViewModel;
import cn.syvavan.kuwanapp.http.status.ResultState;

import app.databinding.GameListBinding;
import cn.syvavan.kuwanapp.earn.search.adapter.GameListAdapter;
import ui.base.BaseFragment;
import ui.base.BindingAdapters;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class GameListFragment extends BaseFragment<GameListBinding, GameViewModel> {
    public final Lazy games = LazyKt.lazy(GameListFactory.instance);
    public final Lazy adapter = LazyKt.lazy(new AdapterProvider());
    /**
     * 1-based page number sent with each request; the value 1 also tells the result handler to
     * replace the list instead of appending.
     */
    public int page = 1;

    /**
     * The view model comes from this fragment's own store, since FragmentProvider returns this
     * fragment.
     */
    public final Lazy commonViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CommonViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);

    public final Lazy tabIndex = LazyKt.lazy(new TabIndexProvider());

    /** Builds the adapter over the shared game list. */
    private final class AdapterProvider extends Lambda<GameListAdapter> implements kotlin.jvm.functions.Function0<GameListAdapter> {
        AdapterProvider() {
            super(0);
        }

        @Override
        public GameListAdapter invoke() {
            return new GameListAdapter(GameListFragment.getGames(GameListFragment.this));
        }
    }

    /** Reads the tab index passed in the arguments, 0 when there are none. */
    private final class TabIndexProvider extends Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {
        TabIndexProvider() {
            super(0);
        }

        @Override
        public Integer invoke() {
            Bundle arguments = GameListFragment.this.getArguments();
            return arguments != null ? arguments.getInt("extra_index") : 0;
        }
    }

    public static final List getGames(GameListFragment gameListFragment) {
        return (List) gameListFragment.games.getValue();
    }

    @Override
    public void initViews() {
        ((GameListBinding) getBinding()).refreshLayout.setOnRefreshLoadMoreListener(new GameListRefreshListener(this));
        ((GameListBinding) getBinding()).rvGame.setAdapter(getAdapter());
        // Set after the adapter is created; the listener reads positions back from the same games
        // list the adapter shows.
        getAdapter().onItemClickListener = new GameItemClickListener(this);
    }

    @Override
    public void observeData() {
        super.observeData();
        ((GameViewModel) getViewModel()).gameListResult.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ResultState it = (ResultState) o;
                GameListFragment gameListFragment = GameListFragment.this;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // On success the list goes to GameListResultHandler, which reads page to choose
                // between replacing and appending.
                BindingAdapters.parseState(gameListFragment, it, new GameListResultHandler(GameListFragment.this), error -> {
                    // A failed next page is asked for again on the next load more.
                    if (page > 1) {
                        // For example, a failed page 3 sets page back to 2. A failure on page 1
                        // leaves both page and the load more footer as they are.
                        page--;
                        getBinding().refreshLayout.finishLoadMore(false);
                    }
                    return Unit.INSTANCE;
                });
            }
        });
    }

    public void loadGames() {
        // The first argument is always "1"; only the tab index and page vary between calls.
        getViewModel().gameList("1", ((Number) this.tabIndex.getValue()).intValue(), this.page);
    }

    public GameListFragment() {
    }

    @Override
    public void onResume() {
        // Reloads on every resume from the first page, which replaces the list, so pages loaded
        // before are not appended a second time.
        super.onResume();
        this.page = 1;
        loadGames();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_earn_game_list;
    }

    public final GameListAdapter getAdapter() {
        return (GameListAdapter) this.adapter.getValue();
    }
}
