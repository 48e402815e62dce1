/*
 * Singleton Function0 that hands out a fresh empty ArrayList of icons on each call; MyFragment
 * wraps it in LazyKt.lazy for its icon list.
 */
package f.b.a.mine;

import cn.syvavan.kuwanapp.bean.response.RespMyConfigBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IconListFactory extends Lambda<List<RespMyConfigBean.Icon>> implements Function0<List<RespMyConfigBean.Icon>> {
    public static final IconListFactory INSTANCE = new IconListFactory();

    @Override
    public List<RespMyConfigBean.Icon> invoke() {
        return new ArrayList<>();
    }

    public IconListFactory() {
        // Declares arity 0.
        super(0);
    }
}
