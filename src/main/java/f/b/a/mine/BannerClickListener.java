/*
 * Banner click callback: logs each clicked item and opens a RespMyConfigBean.Banner item's link
 * URL in the owning MyFragment's host activity.
 */
package f.b.a.mine;

import app.jsbridge.NavigationHelper;
import app.viewmodel.ext.ToastUtils;

import cn.syvavan.kuwanapp.bean.response.RespMyConfigBean;

import com.youth.banner.listener.OnBannerListener;

public final class BannerClickListener<T> implements OnBannerListener<Object> {
    public final MyFragment owner;

    public BannerClickListener(MyFragment owner) {
        this.owner = owner;
    }

    @Override
    final public void OnBannerClick(Object item, int i) {
        // Logging runs before the type check, so non-banner items are logged but otherwise
        // ignored.
        ToastUtils.logVerbose(item.toString());
        if (item instanceof RespMyConfigBean.Banner) {
            NavigationHelper.INSTANCE.openUrl(owner.getHostActivity(), ((RespMyConfigBean.Banner) item).getLinkUrl());
        }
    }
}
