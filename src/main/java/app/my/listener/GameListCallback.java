/*
 * Receives the played-game list from LzLittleGame. When the list is non-empty, it replaces the
 * activity's game list with it and tells the adapter to redraw. A null or empty list leaves the
 * previous entries and the adapter untouched.
 */
package app.my.listener;

import app.viewmodel.ext.ToastUtils;
import app.my.adapter.SmallGameAdapter;
import cn.syvavan.kuwanapp.my.activity.MySmallGameActivity;

import com.lz.aiwan.littlegame.bean.GameModel;
import com.lz.aiwan.littlegame.bean.IGameListCallback;

import java.util.List;

/** 游戏列表 */
public final class GameListCallback implements IGameListCallback {

    public final MySmallGameActivity activity;

    @Override
    public void onGameListCallBack(final int p0, final List<GameModel> p1, final String p2) {
        // Logs all three callback values; the list is logged by its size, or as null when absent.
        ToastUtils.INSTANCE.logVerbose(new StringBuilder().append("p0:").append(p0).append(" p1:").append((Object) (p1 != null ? p1.size() : null)).append(" p2:").append(p2).toString());
        // Clearing before addAll replaces the old entries instead of appending duplicates on each
        // refresh.
        if (p1 != null && !p1.isEmpty()) {
            MySmallGameActivity.access$getGameList$p(activity).clear();
            MySmallGameActivity.access$getGameList$p(activity).addAll(p1);
            ((SmallGameAdapter) activity.gameAdapter$delegate.getValue()).notifyDataSetChanged();
        }
    }

    public GameListCallback(MySmallGameActivity activity) {
        this.activity = activity;
    }
}
