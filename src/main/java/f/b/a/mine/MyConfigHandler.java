/*
 * Given a config response from parseState, refills the icon, banner and config lists of the
 * fragment reached through its ConfigObserver, notifies their adapters and toggles the banner
 * view. The lists are emptied and refilled in place because each adapter was built over that same
 * list instance.
 */
package f.b.a.mine;

import android.view.View;

import app.databinding.MineFragmentBinding;
import app.my.adapter.BannerImageAdapter;

import cn.syvavan.kuwanapp.bean.response.RespMyConfigBean;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyConfigHandler extends Lambda<Unit> implements Function1<RespMyConfigBean, Unit> {
    public final MyFragment.ConfigObserver host;

    public MyConfigHandler(MyFragment.ConfigObserver host) {
        super(1);
        this.host = host;
    }

    @Override
    public Unit invoke(RespMyConfigBean respMyConfigBean) {
        RespMyConfigBean resp = respMyConfigBean;
        Intrinsics.checkParameterIsNotNull(resp, "it");
        MyFragment.getIcons(this.host.getFragment()).clear();
        MyFragment.getIcons(this.host.getFragment()).addAll(resp.getIcons());
        this.host.getFragment().getTopMenuAdapter().notifyDataSetChanged();
        View banner = ((MineFragmentBinding) this.host.getFragment().getBinding()).banner;
        Intrinsics.checkExpressionValueIsNotNull(banner, "mBinding.banner");
        Collection banners = resp.getBanners();
        // Null or empty banners hide the banner view; e.g. an empty list gives GONE, while a list
        // with one banner gives VISIBLE.
        banner.setVisibility(banners != null && !banners.isEmpty() ? View.VISIBLE : View.GONE);
        MyFragment.getBanners(this.host.getFragment()).clear();
        // A null banner list leaves the cleared list empty instead of calling addAll.
        if (banners != null) MyFragment.getBanners(this.host.getFragment()).addAll(banners);
        ((BannerImageAdapter) this.host.getFragment().bannerAdapter.getValue()).notifyDataSetChanged();
        MyFragment.getConfigs(this.host.getFragment()).clear();
        MyFragment.getConfigs(this.host.getFragment()).addAll(resp.getConfigs());
        this.host.getFragment().getConfigAdapter().notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
