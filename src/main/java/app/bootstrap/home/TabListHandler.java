/*
 * Rebuilds the home screen's bottom navigation from a list of tab beans. Each bean gets an icon
 * chosen by its subTitle. A bean is kept only if its status is "1", and its hasExam value can turn
 * on AppFlags.enabled. The kept beans become TabItems in the activity's dataHolder, which is given
 * to the bottom navigation along with a TabSelectListener. Fragments from an earlier list are then
 * removed and a tab is selected, so a repeated call replaces the tabs cleanly.
 */
package app.bootstrap.home;

import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.MainBinding;
import app.flags.AppFlags;
import app.jsbridge.NavigationHelper;
import app.ui.tab.TabItem;
import app.tab.collection.ItemIterator;
import app.util.FragmentSwitcher;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespHomeTabBean;
import cn.syvavan.kuwanapp.home.MainActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TabListHandler extends Lambda<Unit> implements Function1<List<?extends RespHomeTabBean>, Unit> {
    public final MainActivity owner;

    public TabListHandler(MainActivity owner) {
        super(1);
        this.owner = owner;
    }

    public Unit invoke(List<?extends RespHomeTabBean> it) {
        Intrinsics.checkNotNullParameter(it, "it");

        MainActivity activity = owner;
        // Clearing first makes a repeated call replace the previous tabs rather than append to
        // them.
        activity.getHomeTabs().clear();

        for (RespHomeTabBean tabBean : it) {
            String tabStatus = tabBean.getSubTitle();
            // A switch on a String throws NullPointerException when getSubTitle() returns null. A
            // subTitle that matches no case leaves the bean's icon as it was.
            switch (tabStatus) {
                case "home_page":
                    tabBean.setIcon(R.drawable.select_tab_home);
                    break;
                case "welfare":
                    tabBean.setIcon(R.drawable.select_tab_welfare);
                    break;
                case "earn":
                    tabBean.setIcon(R.drawable.select_tab_earn);
                    break;
                case "my":
                    tabBean.setIcon(R.drawable.select_tab_my);
                    break;
                case "invite":
                    tabBean.setIcon(R.drawable.select_tab_invite);
                    break;
            }

            // areEqual accepts null, so a null status just leaves the tab out. Example: statuses
            // "1", "0", "1" keep the first and third beans, in input order.
            if (Intrinsics.areEqual(tabBean.getStatus(), "1")) {
                activity.getHomeTabs().add(tabBean);
            }

            if (Intrinsics.areEqual(tabBean.getHasExam(), "1")) {
                // This method only ever sets the flag to true, so one bean with hasExam "1" is
                // enough to turn it on.
                AppFlags.enabled = true;
            }
        }

        // items is rebuilt in the same order as getHomeTabs(), so a clicked position indexes both
        // lists alike; TabSelectListener depends on this.
        activity.dataHolder.items.clear();
        ((MainBinding) activity.getBinding()).bottomNav.setItemGravity(Gravity.BOTTOM | Gravity.CENTER);
        for (RespHomeTabBean tabBean : activity.getHomeTabs()) {
            // Only name and iconRes are set on each builder.
            TabItem.TabBuilder builder = new TabItem.TabBuilder(activity.getSelf());
            String tabName = tabBean.getTitle();
            builder.name = tabName;
            builder.iconRes = tabBean.getIcon();
            TabItem item = new TabItem(builder);
            ItemIterator holder = activity.dataHolder;
            holder.items.add(item);
        }

        // NavigationHelper opens "tab n" links from the same list.
        NavigationHelper.homeTabs = activity.getHomeTabs();
        ((MainBinding) activity.getBinding()).bottomNav.setTabs(activity.dataHolder);
        ((MainBinding) activity.getBinding()).bottomNav.setOnItemClickListener(new TabSelectListener(activity));
        // getFragments() is a copy, so the fragments of an earlier tab list are removed through a
        // transaction.
        FragmentSwitcher switcher = activity.getFragmentSwitcher();
        FragmentTransaction transaction = switcher.fragmentManager.beginTransaction();
        for (Fragment fragment : switcher.fragmentManager.getFragments()) {
            transaction.remove(fragment);
        }
        // The commit runs the removals at once, so they finish before selectTab runs below. It
        // does not throw if the activity state has already been saved.
        transaction.commitNowAllowingStateLoss();
        // At least one tab with status "1" is required. The tab named by the launching intent
        // opens first; without one, the home tab.
        String tabTag = (String) activity.initialTab.getValue();
        // A null initialTab value falls back to "home_page".
        activity.selectTab(tabTag != null ? tabTag : "home_page");
        return Unit.INSTANCE;
    }
}
