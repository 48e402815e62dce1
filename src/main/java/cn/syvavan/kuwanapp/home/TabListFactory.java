/*
 * A Kotlin function object whose invoke returns a new empty mutable list of tabs. Its shared
 * instance serves as a lazy initializer, so each holder that uses it gets its own list.
 */
package cn.syvavan.kuwanapp.home;

import cn.syvavan.kuwanapp.bean.response.RespHomeTabBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabListFactory extends Lambda<List<RespHomeTabBean>> implements Function0<List<RespHomeTabBean>> {
    public static final TabListFactory instance = new TabListFactory();

    public TabListFactory() {
        super(0);
    }

    @Override
    public final List<RespHomeTabBean> invoke() {
        return new ArrayList();
    }
}
