/*
 * Produces the empty, mutable GameModel list that MySmallGameActivity creates through LazyKt.lazy.
 * The single static INSTANCE is shared, but each invoke returns a new ArrayList, so lazy holders
 * never share one list.
 */
package cn.syvavan.kuwanapp.my.activity;

import com.lz.aiwan.littlegame.bean.GameModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GameListFactory extends Lambda<List<GameModel>> implements Function0<List<GameModel>> {
    public static final GameListFactory INSTANCE;

    static {
        GameListFactory gameListFactory = new GameListFactory();
        INSTANCE = gameListFactory;
    }

    public GameListFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final List<GameModel> invoke() {
        return new ArrayList();
    }
}
