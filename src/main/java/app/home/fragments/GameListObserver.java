package app.home.fragments;

import androidx.lifecycle.Observer;

import cn.syvavan.kuwanapp.http.status.ResultState;

import ui.base.BindingAdapters;

/**
 * Passes each result state to the shared handler and supplies only the success path, as
 * GameListUpdater.
 */
final class GameListObserver implements Observer {
    public final GameListFragment this$0;

    GameListObserver(GameListFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onChanged(Object o) {
        ResultState state = (ResultState) o;
        // mask 4: the error callback keeps its default
        BindingAdapters.handleResult$default(this.this$0, state, new GameListUpdater(this), null, 4);
    }
}
