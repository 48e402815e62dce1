/*
 * Supplies the tab strip for WithdrawRecordActivity's MagicIndicator navigator. It builds one
 * clip-style title per entry in tabTitles and places a rounded line indicator behind them.
 * Clicking a tab switches the activity's ViewPager2 to that tab's index. getCount and getTitleView
 * both read tabTitles, so the number of tabs follows that list.
 */
package app.my.listener;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.databinding.MagicIndicatorBinding;
import cn.syvavan.kuwanapp.my.activity.WithdrawRecordActivity;

import com.tendcloud.dot.DotOnclickListener;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import ui.base.BindingAdapters;

/** 提现记录标签栏 */
public final class WithdrawRecordAdapter extends CommonNavigatorAdapter {

    public final WithdrawRecordActivity recordActivity;

    @Override
    public IPagerIndicator getIndicator(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setRoundRadius(BindingAdapters.dpToPx(4.0f));
        indicator.setLineHeight(BindingAdapters.dpToPx(32.0f));
        indicator.setXOffset(BindingAdapters.dpToPx(15.0f));
        indicator.setYOffset(BindingAdapters.dpToPx(8.0f));
        // A single color is passed, so the indicator uses one fill color for every tab.
        indicator.setColors(Color.parseColor("#FFF2EA"));

        return indicator;
    }

    /**
     * Builds one tab per entry of tabTitles, so index must be within tabTitles, the same list that
     * getCount() counts.
     */
    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        ClipPagerTitleView tab = new ClipPagerTitleView(context);
        tab.setText(recordActivity.tabTitles.get(index));

        tab.setTextSize(BindingAdapters.dpToPx(14.0f));
        tab.setTextColor(Color.parseColor("#909090"));
        // The clip color is drawn on the part of the title revealed as its page becomes selected,
        // and the text color is drawn elsewhere.
        tab.setClipColor(Color.parseColor("#FF6E28"));
        // index is captured by the anonymous listener, so each tab switches the pager to its own
        // position.
        tab.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ViewPager2 viewpager = ((MagicIndicatorBinding) recordActivity.getBinding()).viewPager;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewpager, "mBinding.viewpager");
                // ViewPager2.setCurrentItem(int) scrolls smoothly to the given page.
                viewpager.setCurrentItem(index);
            }
        }));
        return tab;
    }

    @Override
    public int getCount() {
        // Returning the list size makes the navigator request titles for indices 0 to size minus
        // 1; with two titles that is indices 0 and 1.
        return recordActivity.tabTitles.size();
    }

    public WithdrawRecordAdapter(WithdrawRecordActivity activity) {
        recordActivity = activity;
    }
}
