/*
 * Shows the withdraw records as three tabs, each a WithdrawRecordFragment given its tab index,
 * paged by a ViewPager2 and headed by a MagicIndicator. initViews builds the fragments, the
 * navigator, the pager adapter and the page-change link once; start is the static way to open the
 * screen.
 */
package cn.syvavan.kuwanapp.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cn.syvavan.kuwanapp.user.UserViewModel;

import app.home.adapter.PagerFragmentAdapter;
import app.databinding.MagicIndicatorBinding;
import app.my.withdraw.WithdrawRecordFragment;
import app.my.listener.WithdrawRecordAdapter;
import app.ui.toast.IndicatorPageListener;
import ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * @title withdraw record page UI
 */
public final class WithdrawRecordActivity extends BaseActivity<MagicIndicatorBinding, UserViewModel> {

    public static final int DEFAULT_TAB = 0;

    /**
     * The three titles set the tab count, and each title gets one fragment.
     */
    public final List<String> tabTitles = CollectionsKt.listOf(new String[]{"全部", "收入", "提现"});

    public final List<Fragment> fragments = new ArrayList();

    @Override
    public int getLayoutId() {
        return cn.syvavan.kuwanapp.R.layout.activity_withdraw_record;
    }

    @Override
    public void initViews() {
        applyStatusBar(false);
        // A filled fragment list means setup already ran, so the whole view setup is skipped
        // rather than adding a second set of fragments.
        if (fragments.size() > 0) {
            return;
        }

        int size = tabTitles.size();

        for (int index = 0; index < size;) {
            List<Fragment> componentFragments = fragments;
            Fragment fragment = new WithdrawRecordFragment();
            Bundle bundle = new Bundle();
            // Post-increment stores the current index and advances the loop, so the fragments get
            // extra_index 0, 1 and 2.
            bundle.putInt("extra_index", index++);
            fragment.setArguments(bundle);
            componentFragments.add(fragment);
        }

        CommonNavigator navigator = new CommonNavigator(getSelf());
        navigator.setAdapter(new WithdrawRecordAdapter(this));
        // Adjust mode spreads the tabs across the indicator's width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);

        MagicIndicator indicator = getBinding().magicIndicator;
        Intrinsics.checkNotNullExpressionValue(indicator, "mBinding.magicIndicator");
        indicator.setNavigator(navigator);

        ViewPager2 viewDash = getBinding().viewPager;
        Intrinsics.checkNotNullExpressionValue(viewDash, "mBinding.viewpager");
        viewDash.setAdapter(new PagerFragmentAdapter(this, fragments));

        ViewPager2 viewOffLimit = getBinding().viewPager;
        Intrinsics.checkNotNullExpressionValue(viewOffLimit, "mBinding.viewpager");
        // A limit of 2 with three pages keeps every page attached; from the first page, pages two
        // and three are both within two steps.
        viewOffLimit.setOffscreenPageLimit(2);

        MagicIndicator indicatorPage = getBinding().magicIndicator;
        Intrinsics.checkNotNullExpressionValue(indicatorPage, "mBinding.magicIndicator");
        ViewPager2 viewPage = getBinding().viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPage, "mBinding.viewpager");
        Intrinsics.checkNotNullParameter(indicatorPage, "magicIndicator");
        Intrinsics.checkNotNullParameter(viewPage, "viewPager");
        // Page changes from the pager are passed to the indicator through IndicatorPageListener.
        viewPage.registerOnPageChangeCallback(
                new IndicatorPageListener(
                    indicatorPage));
    }

    /**
     * Opens this screen from the given context; a null context fails the parameter check.
     */
    public static final void start(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, WithdrawRecordActivity.class);
        context.startActivity(intent);
    }
}
