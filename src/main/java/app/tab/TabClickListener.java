/*
 * Forwards a tab view's click to the navigation's item click listener, using the tab index fixed
 * at construction.
 */
package app.tab;

import android.view.View;

import cn.obsarix.comlib.navigation.TabBottomNavigation;

public final class TabClickListener
        implements View.OnClickListener {

    public final TabBottomNavigation navigation;
    public final int index;

    @Override
    public final void onClick(View view) {
        // The getter is read twice, and the second null check covers a null from the second read.
        if (this.navigation.getOnItemClickListener() != null) {
            TabBottomNavigation.OnItemClickListener listener = this.navigation.getOnItemClickListener();
            if (listener != null) {
                listener.onItemClick(this.index);
            }
        }
    }

    public TabClickListener(TabBottomNavigation navigation, int index) {
        this.navigation = navigation;
        this.index = index;
    }
}
