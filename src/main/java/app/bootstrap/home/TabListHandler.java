package app.bootstrap.home;

import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.MainBinding;
import app.flags.AppFlags;
import app.home.fragments.HomeFragment;
import app.ui.tab.TabItem;
import app.tab.collection.ItemIterator;
import app.util.FragmentSwitcher;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespHomeTabBean;
import cn.syvavan.kuwanapp.home.MainActivity;
import cn.syvavan.kuwanapp.home.MainActivity$l;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TabListHandler extends Lambda<Unit> implements Function1<List<?extends RespHomeTabBean>, Unit> {
    public final MainActivity$l owner;

    public TabListHandler(MainActivity$l owner) {
        super(1);
        this.owner = owner;
    }

    /**
     * Rebuilds the tab list, the bottom navigation and the first fragment from the server tab
     * list.
     */
    public Unit invoke(List<?extends RespHomeTabBean> it) {
        Intrinsics.checkNotNullParameter(it, "it");

        MainActivity activity = owner.this$0;
        // The list is cleared first, so a repeated call replaces the tabs rather than adding to
        // them.
        activity.getHomeTabs().clear();

        for (RespHomeTabBean tabBean : it) {
            String tabStatus = tabBean.getSubTitle();
            // A null subtitle throws a NullPointerException in this string switch. Unknown
            // subtitles keep their current icon.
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

            // Only tabs with status "1" are shown, in server order.
            if (Intrinsics.areEqual(tabBean.getStatus(), "1")) {
                activity.getHomeTabs().add(tabBean);
            }

            if (Intrinsics.areEqual(tabBean.getHasExam(), "1")) {
                // Any single tab with hasExam "1" sets the flag. This method never clears it.
                AppFlags.enabled = true;
            }
        }

        // The nav items are rebuilt from the filtered list, so positions match getHomeTabs for
        // TabSelectListener.
        activity.dataHolder.items.clear();
        ((MainBinding) activity.getBinding()).bottomNav.setItemGravity(Gravity.BOTTOM | Gravity.CENTER);
        for (RespHomeTabBean tabBean : activity.getHomeTabs()) {
            TabItem.TabBuilder builder = new TabItem.TabBuilder(activity.getSelf());
            String tabName = tabBean.getTitle();
            builder.name = tabName;
            builder.iconRes = tabBean.getIcon();
            TabItem item = new TabItem(builder);
            ItemIterator holder = activity.dataHolder;
            holder.items.add(item);
        }

        ((MainBinding) activity.getBinding()).bottomNav.setTabs(activity.dataHolder);
        ((MainBinding) activity.getBinding()).bottomNav.setOnItemClickListener(new TabSelectListener(activity));
        activity.getFragmentSwitcher().fragmentManager.getFragments().clear();
        // At least one tab with status "1" is required. An empty result throws
        // IndexOutOfBoundsException.
        RespHomeTabBean homeTabBean = activity.getHomeTabs().get(0);
        Fragment fragment = activity.getFragmentSwitcher().findFragment(homeTabBean.getSubTitle());
        if (fragment == null) {
            FragmentSwitcher switcher = activity.getFragmentSwitcher();
            // The first tab always gets a HomeFragment, whatever its subtitle.
            fragment = new HomeFragment();
            String fragmentTag = activity.getHomeTabs().get(0).getSubTitle();
            FragmentTransaction transaction = switcher.fragmentManager.beginTransaction();
            // Only add the home fragment when it is not attached yet
            if (!fragment.isAdded() && switcher.fragmentManager.findFragmentByTag(fragmentTag) == null) {
                transaction.add(switcher.containerId, fragment, fragmentTag);
            }
            // The transaction is committed even when nothing was added.
            transaction.commit();
        }
        return Unit.INSTANCE;
    }
}
