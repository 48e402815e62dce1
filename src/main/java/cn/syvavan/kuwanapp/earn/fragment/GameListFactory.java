/*
 * Lazy initializer that makes a new empty mutable list on each call; GameListFragment uses the
 * shared instance, so every fragment gets its own list when its games value is first read.
 */
package cn.syvavan.kuwanapp.earn.fragment;

import cn.syvavan.kuwanapp.bean.response.RespGameListBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Lambda;

public final class GameListFactory extends Lambda<List<RespGameListBean>> implements kotlin.jvm.functions.Function0<List<RespGameListBean>> {
    public static final GameListFactory instance = new GameListFactory();

    public GameListFactory() {
        super(0);
    }

    @Override
    public final List<RespGameListBean> invoke() {
        return new ArrayList();
    }
}
