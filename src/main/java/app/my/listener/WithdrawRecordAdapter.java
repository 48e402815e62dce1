package app.my.listener;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.databinding.MagicIndicatorBinding;
import cn.syvavan.kuwanapp.my.activity.WithdrawRecordActivity;

import com.tendcloud.dot.DotOnclickListener;

import ui.base.BindingAdapters;

/** 提现记录标签栏 */
public final class WithdrawRecordAdapter extends t.a.a.a.c.a.b.a {

    public final WithdrawRecordActivity recordActivity;

    /**
     * Builds the tab indicator. Every size is given in dp and converted with dp2px before use.
     */
    @Override
    public t.a.a.a.c.a.b.c b(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        t.a.a.a.c.a.c.a indicator = new t.a.a.a.c.a.c.a(context);
        indicator.setRoundRadius(BindingAdapters.dpToPx(4.0f));
        indicator.setLineHeight(BindingAdapters.dpToPx(32.0f));
        indicator.setXOffset(BindingAdapters.dpToPx(15.0f));
        indicator.setYOffset(BindingAdapters.dpToPx(8.0f));
        indicator.setColors(Color.parseColor("#FFF2EA"));

        return indicator;
    }

    /**
     * Builds one tab per entry of tabTitles, so index must be within tabTitles, the same list that
     * a() counts.
     */
    @Override
    public t.a.a.a.c.a.b.d c(Context context, final int index) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        t.a.a.a.c.a.e.a tab = new t.a.a.a.c.a.e.a(context);
        tab.setText(recordActivity.tabTitles.get(index));

        tab.setTextSize(BindingAdapters.dpToPx(14.0f));
        tab.setTextColor(Color.parseColor("#909090"));
        tab.setClipColor(Color.parseColor("#FF6E28"));
        // Tapping a tab moves the ViewPager2 to the same index, so tab order must match page
        // order.
        tab.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ViewPager2 viewpager = ((MagicIndicatorBinding) recordActivity.getBinding()).viewpager;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewpager, "mBinding.viewpager");
                viewpager.setCurrentItem(index);
            }
        }));
        return tab;
    }

    /**
     * The tab count follows tabTitles; keep it equal to the pager's page count.
     */
    @Override
    public int a() {
        return recordActivity.tabTitles.size();
    }

    public WithdrawRecordAdapter(WithdrawRecordActivity activity) {
        recordActivity = activity;
    }
}
