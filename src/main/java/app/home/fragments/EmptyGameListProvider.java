/*
 * Supplies a fresh, empty, mutable ArrayList as the starting value of GameListFragment's lazy game
 * list. One shared INSTANCE works because it keeps no state and each invoke returns a new list.
 */
package app.home.fragments;

import cn.syvavan.kuwanapp.bean.response.RespGameListBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyGameListProvider extends Lambda<List<RespGameListBean>> implements Function0<List<RespGameListBean>> {
    public static final EmptyGameListProvider INSTANCE = new EmptyGameListProvider();

    public EmptyGameListProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final List<RespGameListBean> invoke() {
        return new ArrayList<>();
    }
}
