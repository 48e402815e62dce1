/*
 * Stateless Function0 singleton that returns a new, empty ArrayList of configs on every invoke;
 * MyFragment's lazy configs list is built from it.
 */
package f.b.a.mine;

import cn.syvavan.kuwanapp.bean.response.RespMyConfigBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigListFactory extends Lambda<List<RespMyConfigBean.Config>> implements Function0<List<RespMyConfigBean.Config>> {
    public static final ConfigListFactory INSTANCE = new ConfigListFactory();

    @Override
    public List<RespMyConfigBean.Config> invoke() {
        return new ArrayList<>();
    }

    public ConfigListFactory() {
        // Arity 0 matches Function0.
        super(0);
    }
}
