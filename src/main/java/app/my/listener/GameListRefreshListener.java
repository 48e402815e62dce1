package app.my.listener;

import cn.syvavan.kuwanapp.my.activity.MySmallGameActivity;

import com.lz.aiwan.littlegame.utils.LzLittleGame;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** 刷新 */
public final class GameListRefreshListener implements p.o.a.b.d.d.e {

    public final MySmallGameActivity activity;

    /**
     * Pull-to-refresh: calls k(), then requests the played-game list. GameListCallback replaces
     * the shown data when it arrives.
     */
    @Override
    public final void a(p.o.a.b.d.a.f_2 it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        ((SmartRefreshLayout) it).k();
        LzLittleGame.getInstance().getPlayedGameListData(activity.getSelf(), new GameListCallback(activity));
    }

    public GameListRefreshListener(MySmallGameActivity activity) {
        this.activity = activity;
    }
}
