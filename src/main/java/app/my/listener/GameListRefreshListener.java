/*
 * On pull-to-refresh, ends the refresh indicator at once and asks LzLittleGame for the played-game
 * list. The results go to a new GameListCallback bound to the same activity.
 */
package app.my.listener;

import cn.syvavan.kuwanapp.my.activity.MySmallGameActivity;

import com.lz.aiwan.littlegame.utils.LzLittleGame;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** 刷新 */
public final class GameListRefreshListener implements OnRefreshListener {

    public final MySmallGameActivity activity;

    @Override
    public final void onRefresh(RefreshLayout it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        ((SmartRefreshLayout) it).finishRefresh();
        // Because finishRefresh runs first, the indicator does not wait on this request.
        LzLittleGame.getInstance().getPlayedGameListData(activity.getSelf(), new GameListCallback(activity));
    }

    public GameListRefreshListener(MySmallGameActivity activity) {
        this.activity = activity;
    }
}
