/*
 * Stateless Function0 singleton returning a new empty mutable list of banners per call; MyFragment
 * passes it to LazyKt.lazy so its banner list is created on first use.
 */
package f.b.a.mine;

import cn.syvavan.kuwanapp.bean.response.RespMyConfigBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BannerListFactory extends Lambda<List<RespMyConfigBean.Banner>> implements Function0<List<RespMyConfigBean.Banner>> {
    public static final BannerListFactory INSTANCE = new BannerListFactory();

    @Override
    public List<RespMyConfigBean.Banner> invoke() {
        return new ArrayList<>();
    }

    public BannerListFactory() {
        super(0);
    }
}
