/*
 * Shows a recycler of games for one tab and reloads it on every resume. One mutable list, created
 * lazily, is shared by the adapter and by GameListUpdater, which refills it in place when the view
 * model's gameListResult emits. Item taps go to GameItemClickListener. The tab's index comes from
 * the fragment arguments, and pageType is set to 1.
 */
package app.home.fragments;

import android.os.Bundle;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.GameRecyclerBinding;
import app.home.adapter.GameListAdapter;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.common.viewmodels.CommonViewModel;
import cn.syvavan.kuwanapp.earn.GameViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ui.base.BaseFragment;

import java.util.List;

public final class GameListFragment extends BaseFragment<GameRecyclerBinding, GameViewModel> {
    public final Lazy adapter$delegate;
    public final Lazy commonViewModel$delegate;
    public final Lazy extraIndex$delegate;
    public final Lazy gameList$delegate;
    public int pageType;

    /**
     * Static accessor used by the listener, the updater and the adapter provider; the first call
     * creates the shared empty list.
     */
    public static final List access$getGameList(GameListFragment fragment) {
        return (List) fragment.gameList$delegate.getValue();
    }

    @Override
    public void initViews() {
        getBinding().rvGame.setAdapter(getAdapter());
        // The listener indexes into the same list instance the adapter was built with, so a tapped
        // position matches the row shown.
        getAdapter().onItemClickListener = new GameItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the tab fetches the list again; the first
        // argument is always "0".
        getViewModel().gameList("0", ((Number) this.extraIndex$delegate.getValue()).intValue(), this.pageType);
    }

    @Override
    public void observeData() {
        super.observeData();
        getViewModel().gameListResult.observe(this, new GameListObserver(this));
    }

    public GameListFragment() {
        this.gameList$delegate = LazyKt.lazy(EmptyGameListProvider.INSTANCE);
        this.adapter$delegate = LazyKt.lazy(new GameListAdapterProvider(this));
        // The store producer yields this fragment's own store, so CommonViewModel here is per
        // fragment; passing null as the factory producer leaves the default factory in use.
        this.commonViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CommonViewModel.class), new ViewModelStoreProvider(new FragmentOwnerProvider(this)), null);
        this.extraIndex$delegate = LazyKt.lazy(new ExtraIndexProvider(this));
        this.pageType = 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_list;
    }

    public final GameListAdapter getAdapter() {
        return (GameListAdapter) this.adapter$delegate.getValue();
    }

    static final class GameListAdapterProvider extends Lambda<GameListAdapter> implements Function0<GameListAdapter> {
        private final GameListFragment fragment;

        GameListAdapterProvider(GameListFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public GameListAdapter invoke() {
            return new GameListAdapter(GameListFragment.access$getGameList(this.fragment));
        }
    }

    static final class ExtraIndexProvider extends Lambda<Integer> implements Function0<Integer> {
        private final GameListFragment fragment;

        ExtraIndexProvider(GameListFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Integer invoke() {
            Bundle arguments = this.fragment.getArguments();
            // Bundle.getInt returns 0 when the key is absent, so having no arguments and having a
            // missing key both yield index 0.
            return arguments != null ? arguments.getInt("extra_index") : 0;
        }
    }
}
