/*
 * Success callback for game list results. It replaces the contents of GameListFragment's shared
 * list with the new items and tells the adapter to redraw everything. Clearing in place keeps the
 * list instance the adapter was built with.
 */
package app.home.fragments;

import cn.syvavan.kuwanapp.bean.response.RespGameListBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GameListUpdater extends Lambda<Unit> implements Function1<List<? extends RespGameListBean>, Unit> {
    public final GameListObserver observer;

    public GameListUpdater(GameListObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public Unit invoke(List<? extends RespGameListBean> list) {
        GameListFragment.access$getGameList(this.observer.this$0).clear();
        GameListFragment.access$getGameList(this.observer.this$0).addAll(list);
        this.observer.this$0.getAdapter().notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
