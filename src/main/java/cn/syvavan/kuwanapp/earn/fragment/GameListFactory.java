package cn.syvavan.kuwanapp.earn.fragment;

import cn.syvavan.kuwanapp.bean.response.RespGameListBean;

import java.util.ArrayList;
import java.util.List;

import s.p.c.i;

public final class GameListFactory extends i implements s.p.b.a<List<RespGameListBean>> {
    public static final GameListFactory instance = new GameListFactory();

    public GameListFactory() {
        super(0);
    }

    @Override
    public final List<RespGameListBean> invoke() {
        return new ArrayList();
    }
}
