/*
 * Turns a click at a bottom-navigation position into a tab selection. It looks up the bean at the
 * same index in the activity's home tabs and selects the tab by its subTitle.
 */
package app.bootstrap.home;

import cn.obsarix.comlib.navigation.TabBottomNavigation;
import cn.syvavan.kuwanapp.bean.response.RespHomeTabBean;
import cn.syvavan.kuwanapp.home.MainActivity;

public final class TabSelectListener implements TabBottomNavigation.OnItemClickListener {
    public final MainActivity activity;

    public TabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // List.get throws IndexOutOfBoundsException if position is outside getHomeTabs(), so the
        // navigation items and the tab list must stay the same length.
        final RespHomeTabBean respHomeTabBean = activity.getHomeTabs().get(position);
        final String fragmentTag = respHomeTabBean.getSubTitle();
        activity.selectTab(fragmentTag);
    }
}
