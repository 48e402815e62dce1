/*
 * Function object that returns a new empty game list on each call; GameSearchActivity uses it to
 * create the search results list lazily.
 */
package cn.syvavan.kuwanapp.earn.activity;

import cn.syvavan.kuwanapp.bean.response.RespGameListBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyResultListFactory extends Lambda<List<RespGameListBean>> implements Function0<List<RespGameListBean>> {
    public static final EmptyResultListFactory INSTANCE = new EmptyResultListFactory();

    public EmptyResultListFactory() {
        super(0);
    }

    @Override
    public List<RespGameListBean> invoke() {
        return new ArrayList();
    }
}
