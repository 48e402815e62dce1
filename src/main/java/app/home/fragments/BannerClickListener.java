package app.home.fragments;

import app.home.adapter.CarouselAdapter;
import app.jsbridge.NavigationHelper;

import cn.syvavan.kuwanapp.bean.response.RespCarouselBean;

public final class BannerClickListener implements CarouselAdapter.OnCarouselItemClickListener {
    public final HomeFragment this$0;

    public BannerClickListener(HomeFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onItemClick(int index) {
        // The index points into the carousel list that HomeFragment's adapter refills. The item's
        // gameId, not a link, picks the ad wall to open.
        RespCarouselBean.InnerBean bean = (RespCarouselBean.InnerBean) this.this$0.getCarouselList().get(index);
        NavigationHelper.openAdWall(this.this$0.getHostActivity(), bean.getGameId());
    }
}
