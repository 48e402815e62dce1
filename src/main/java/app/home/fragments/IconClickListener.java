package app.home.fragments;

import app.jsbridge.NavigationHelper;

import cn.syvavan.kuwanapp.bean.response.RespUserInfoBean;

import app.adapter.OnItemClickListener2;

public final class IconClickListener implements OnItemClickListener2 {
    public final HomeFragment this$0;

    public IconClickListener(HomeFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public final void onItemClick(int index) {
        // The index points into the host's icon list, which both user info results refill. The
        // icon's linkUrl decides what opens.
        RespUserInfoBean.Icon icon = (RespUserInfoBean.Icon) this.this$0.getIconList().get(index);
        NavigationHelper.openUrl(this.this$0.getHostActivity(), icon.getLinkUrl());
    }
}
