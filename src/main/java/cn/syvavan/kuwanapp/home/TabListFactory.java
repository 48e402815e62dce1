package cn.syvavan.kuwanapp.home;

import cn.syvavan.kuwanapp.bean.response.RespHomeTabBean;

import java.util.ArrayList;
import java.util.List;

import s.p.b.a;
import s.p.c.i;

/**
 * One shared instance. Each invoke returns a new empty list; onStart fetches tabs while the list
 * is still empty.
 */
public final class TabListFactory extends i implements a<List<RespHomeTabBean>> {
    public static final TabListFactory instance = new TabListFactory();

    public TabListFactory() {
        super(0);
    }

    @Override
    public final List<RespHomeTabBean> invoke() {
        return new ArrayList();
    }
}
