package cn.syvavan.kuwanapp.my.activity;

import com.lz.aiwan.littlegame.bean.GameModel;

import java.util.ArrayList;
import java.util.List;

import s.p.b.a;
import s.p.c.i;

/**
 * Stateless shared instance; each invoke returns a new empty ArrayList, so activities never share
 * one list.
 */
public final class GameListFactory extends i implements a<List<GameModel>> {
    public static final GameListFactory INSTANCE;

    static {
        GameListFactory gameListFactory = new GameListFactory();
        INSTANCE = gameListFactory;
    }

    public GameListFactory() {
        super(0);
    }

    @Override // s.p.b.a
    public final List<GameModel> invoke() {
        return new ArrayList();
    }
}
