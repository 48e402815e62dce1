/*
 * Shows a tab strip over a swipeable pager of game list pages, one page per entry in tabTitles,
 * plus a search entry. initViews builds the GameListFragment pages once. On each call it wires a
 * CommonNavigator, whose EarnTabNavigatorAdapter draws the titles and indicator, and a ViewPager2
 * backed by a PagerFragmentAdapter over the same fragments list. Taps on a tab reach the pager
 * through the navigator adapter, and swipes reach the indicator through a page change callback.
 * initListeners routes clicks on the search text to onSingleClick.
 */
package cn.syvavan.kuwanapp.earn.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.earn.activity.GameSearchActivity;
import cn.syvavan.kuwanapp.home.MainViewModel;

import app.home.adapter.PagerFragmentAdapter;
import app.databinding.TabIndicatorBinding;
import app.ui.toast.IndicatorPageListener;
import ui.base.BaseFragment;
import ui.base.BindingAdapters;
import app.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class EarnFragment extends BaseFragment<TabIndicatorBinding, MainViewModel> implements OnSingleClickListener {
    public static final int defaultTab = 0;
    /**
     * Page fragments in the same order as tabTitles; the pager adapter and the tab click handler
     * both rely on page i matching title i.
     */
    public final List<Fragment> fragments = new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_earn;
    }

    /**
     * Five titles; their count sets the number of pages, the navigator's tab count and the
     * offscreen limit, so adding a title adds a page in each place.
     */
    public final List<String> tabTitles = CollectionsKt.listOf(new String[]{"\u63a8\u8350", "\u5feb\u8d5a", "\u76ca\u667a", "\u624b\u6e38",
            "\u6700\u65b0"});

    @Override
    public void initViews() {
        // Pages are built only on the first call, so running initViews again, such as after the
        // view is recreated, does not add a duplicate set; the new views are wired every time.
        if (this.fragments.size() <= 0) {
            int size = this.tabTitles.size();
            // One game list page per tab, told its tab index through the arguments
            for (int i = 0; i < size; i++) {
                Fragment fragment = new GameListFragment();
                Bundle bundle = new Bundle();
                // GameListFragment reads this key back as its tab index and sends it with every
                // list request, so the index decides which list the page shows.
                bundle.putInt("extra_index", i);
                fragment.setArguments(bundle);
                this.fragments.add(fragment);
            }
        }
        {
            CommonNavigator navigator = new CommonNavigator(getHostActivity());
            navigator.setAdapter(new EarnTabNavigatorAdapter(this));
            navigator.setAdjustMode(false);
            MagicIndicator magicIndicator = ((TabIndicatorBinding) getBinding()).magicIndicator;
            Intrinsics.checkNotNullExpressionValue(magicIndicator, "mBinding.magicIndicator");
            magicIndicator.setNavigator(navigator);
            ViewPager2 viewPager = ((TabIndicatorBinding) getBinding()).viewPager;
            Intrinsics.checkNotNullExpressionValue(viewPager, "mBinding.viewpager");
            viewPager.setAdapter(new PagerFragmentAdapter(this, this.fragments));
            ViewPager2 viewPager1 = ((TabIndicatorBinding) getBinding()).viewPager;
            Intrinsics.checkNotNullExpressionValue(viewPager1, "mBinding.viewpager");
            // With five pages, keeping five offscreen pages means every other page stays within
            // the limit from whichever page is shown.
            viewPager1.setOffscreenPageLimit(this.tabTitles.size());
            MagicIndicator magicIndicator1 = ((TabIndicatorBinding) getBinding()).magicIndicator;
            Intrinsics.checkNotNullExpressionValue(magicIndicator1, "mBinding.magicIndicator");
            ViewPager2 viewPager2 = ((TabIndicatorBinding) getBinding()).viewPager;
            Intrinsics.checkNotNullExpressionValue(viewPager2, "mBinding.viewpager");
            // Swipes reach the indicator only through this callback; without it the highlighted
            // tab would not follow the page.
            viewPager2.registerOnPageChangeCallback(new IndicatorPageListener(magicIndicator1));
        }
    }

    @Override
    public void initListeners() {
        TextView textView = ((TabIndicatorBinding) getBinding()).tvSearch;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvSearch");
        BindingAdapters.setOnSingleClickListener(textView, this, 1L);
    }

    @Override
    public void onSingleClick(View view) {
        // Only the search text view leads anywhere; any other view passed in is ignored.
        if (Intrinsics.areEqual(view, ((TabIndicatorBinding) getBinding()).tvSearch)) {
            GameSearchActivity.Companion companion = GameSearchActivity.Companion;
            Context context = getHostActivity();
            Objects.requireNonNull(companion);
            Intrinsics.checkNotNullParameter(context, "context");
            // Starts the search screen from the host activity with no extras.
            context.startActivity(new Intent(context, GameSearchActivity.class));
        }
    }
}
