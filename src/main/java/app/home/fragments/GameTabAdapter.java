/*
 * Builds the tab strip for HomeFragment's view pager: one clipped title for each entry in the
 * fragment's tabTitles, drawn over a single line indicator. Tapping a title moves the pager to
 * that tab. The count is read from tabTitles on each call, so the strip follows the list's size
 * whenever the navigator asks for it.
 */
package app.home.fragments;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.tendcloud.dot.DotOnclickListener;

import ui.base.BindingAdapters;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public final class GameTabAdapter extends CommonNavigatorAdapter {
    public final HomeFragment this$0;

    public GameTabAdapter(HomeFragment fragment) {
        super();
        this.this$0 = fragment;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Sizes are given in dp and converted to pixels, so the indicator keeps its shape across
        // screen densities.
        indicator.setRoundRadius(BindingAdapters.dpToPx(2.0f));
        indicator.setLineHeight(BindingAdapters.dpToPx(3.0f));
        indicator.setXOffset(BindingAdapters.dpToPx(13.0f));
        indicator.setColors(Color.parseColor("#FF6E28"));
        return indicator;
    }

    @Override
    public int getCount() {
        return this.this$0.tabTitles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ClipPagerTitleView titleView = new ClipPagerTitleView(context);
        titleView.setText(this.this$0.tabTitles.get(index));
        titleView.setTextSize(BindingAdapters.dpToPx(14.0f));
        titleView.setTextColor(Color.parseColor("#666666"));
        titleView.setClipColor(Color.parseColor("#333333"));
        // The click handler is wrapped before it is set. The tapped index is captured as final, so
        // each title keeps its own position.
        titleView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ViewPager2 viewPager2 = GameTabAdapter.this.this$0.getBinding().viewPager;
                viewPager2.setCurrentItem(index);
            }
        }));
        return titleView;
    }
}
