package cn.syvavan.kuwanapp.earn.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import cn.syvavan.kuwanapp.bean.response.RespGameListBean;
import cn.syvavan.kuwanapp.home.MainActivity;
import server.StandInServer;
import start.StartApp;

// Earn tab paging (the server has 12 games in the first tab, 10 a page): load more appends the next page, refresh
// starts again from page 1, coming back to the screen shows page 1 once.
@RunWith(StartApp.Runner.class)
public class GameListFragmentTest {
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }


    /**
     * Counts distinct game ids. If a page were appended twice, this would show fewer distinct ids
     * than list entries.
     */
    private static long distinct(List<RespGameListBean> games) {
        return games.stream().map(RespGameListBean::getId).distinct().count();
    }

    @Test
    public void loadMoreAppendsRefreshAndResumeStartAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("extra_index", "earn");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Waits for the start-up tab and game-list requests to answer before the list is read.
        StartApp.Runner.settle(2000);
        EarnFragment earn = (EarnFragment) controller.get().getFragmentSwitcher().findFragment("earn");
        // Index 0 is the earn screen's first tab, the one with 12 games on the server.
        GameListFragment first = (GameListFragment) earn.fragments.get(0);
        List<RespGameListBean> games = GameListFragment.getGames(first);
        assertEquals(10, games.size());

        // This listener wraps the fragment in place of the refresh layout's own listener, so load
        // more and refresh run without gestures.
        GameListRefreshListener listener = new GameListRefreshListener(first);
        listener.onLoadMore(first.getBinding().refreshLayout);
        StartApp.Runner.settle(1500);
        assertEquals(12, games.size());
        assertEquals(12L, distinct(games));
        // page holds the page last loaded: 1 after start-up, 2 after one load more.
        assertEquals(2, first.page);

        listener.onRefresh(first.getBinding().refreshLayout);
        StartApp.Runner.settle(1500);
        // Refresh drops all 12 games and reloads page 1, so 10 remain.
        assertEquals(10, games.size());

        listener.onLoadMore(first.getBinding().refreshLayout);
        StartApp.Runner.settle(1500);
        // Loads page 2 again (12 entries), then takes the activity through stop and resume. The
        // reload on return must replace the list, not add to it, so the list holds 10 entries with
        // 10 ids and the adapter has 10 rows.
        controller.pause().stop().restart().start().resume();
        StartApp.Runner.settle(1500);
        assertEquals(10, games.size());
        assertEquals(10L, distinct(games));
        assertEquals(10, first.getAdapter().getItemCount());
    }
}
