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
        // no error callback: on an error only the toast is shown
        BindingAdapters.parseState(this.this$0, state, new GameListUpdater(this), null);
    }
}
