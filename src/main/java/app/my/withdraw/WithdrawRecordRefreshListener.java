/*
 * Links the refresh layout's gestures to the fragment's paging by writing fragment.page directly
 * and then calling loadData. Pull-to-refresh goes back to page 1, and load-more moves to the next
 * page.
 */
package app.my.withdraw;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.jvm.internal.Intrinsics;

public final class WithdrawRecordRefreshListener implements OnRefreshLoadMoreListener {
    public final WithdrawRecordFragment fragment;

    public WithdrawRecordRefreshListener(WithdrawRecordFragment withdrawRecordFragment) {
        this.fragment = withdrawRecordFragment;
    }

    // Pull to refresh: reload from the first page, then close the header.
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        this.fragment.page = 1;
        this.fragment.loadData();
        ((SmartRefreshLayout) refreshLayout).finishRefresh();
    }

    // Load more: request the next page.
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        WithdrawRecordFragment withdrawRecordFragment = this.fragment;
        // For example, page 1 becomes 2, so loadData asks for the second page of 20. The footer is
        // later closed by the fragment's result handler, through finishLoadMore or
        // finishLoadMoreWithNoMoreData.
        withdrawRecordFragment.page++;
        withdrawRecordFragment.loadData();
    }
}
