package app.ui.toast;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Description: 页面滑动状态与Indicator的联动
 */
public final class IndicatorPageListener extends ViewPager2.OnPageChangeCallback {
    public final MagicIndicator indicator;

    @Override
    public void onPageScrollStateChanged(int state) {
        // Passed on to the indicator's navigator, if it has one.
        indicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Passed on to the indicator's navigator, if it has one.
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Passed on to the indicator's navigator, if it has one.
        indicator.onPageSelected(position);
    }

    public IndicatorPageListener(MagicIndicator indicator) {
        super();
        this.indicator = indicator;
    }
}
