/*
 * Supplies the tab strip for EarnFragment's navigator: one clipped text title per entry in the
 * fragment's tabTitles, and a single rounded line indicator. Each title's click handler moves the
 * fragment's ViewPager2 to that title's index. This is how taps reach the pager, while swipes
 * reach the indicator through the fragment's page callback.
 */
package cn.syvavan.kuwanapp.earn.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.tendcloud.dot.DotOnclickListener;

import app.databinding.TabIndicatorBinding;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import ui.base.BindingAdapters;

import kotlin.jvm.internal.Intrinsics;

public final class EarnTabNavigatorAdapter extends CommonNavigatorAdapter {
    @Override
    public int getCount() {
        // Reading the size from the fragment's list keeps the tab count equal to the number of
        // pages built from that same list.
        return this.earnFragment.tabTitles.size();
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int index) {
        Intrinsics.checkNotNullParameter(context, "context");
        ClipPagerTitleView titleView = new ClipPagerTitleView(context);
        titleView.setText(this.earnFragment.tabTitles.get(index));
        titleView.setTextSize(BindingAdapters.dpToPx(14.0f));
        titleView.setTextColor(Color.parseColor("#666666"));
        titleView.setClipColor(Color.parseColor("#333333"));
        titleView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Tapping a tab switches the pager to that page
                EarnFragment earnFragment = EarnTabNavigatorAdapter.this.earnFragment;
                int defaultTab = EarnFragment.defaultTab;
                ViewPager2 viewPager = ((TabIndicatorBinding) earnFragment.getBinding()).viewPager;
                Intrinsics.checkNotNullExpressionValue(viewPager, "mBinding.viewpager");
                // index is the captured parameter of getTitleView, so each title moves the pager
                // to its own position, for example the third title to page 2.
                viewPager.setCurrentItem(index);
            }
        }));
        return titleView;
    }

    public final EarnFragment earnFragment;

    @Override
    public IPagerIndicator getIndicator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setRoundRadius(BindingAdapters.dpToPx(2.0f));
        indicator.setLineHeight(BindingAdapters.dpToPx(3.0f));
        // Each size goes through BindingAdapters.dpToPx from a dp value, so the corner, height and
        // side inset are given in dp.
        indicator.setXOffset(BindingAdapters.dpToPx(13.0f));
        indicator.setColors(Color.parseColor("#FF6E28"));
        return indicator;
    }

    public EarnTabNavigatorAdapter(EarnFragment earnFragment) {
        this.earnFragment = earnFragment;
    }
}
