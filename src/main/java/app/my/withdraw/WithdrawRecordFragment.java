/*
 * Shows a paged list of withdrawal records. loadData requests the current page, of size 20, for
 * the tab index taken from the arguments. The reply comes back through withdrawRecordState, and
 * the result handler updates one shared list and refreshes the adapter. The page counter is shared
 * with WithdrawRecordRefreshListener, which sets or advances it before calling loadData.
 */
package app.my.withdraw;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RefreshListBinding;
import app.my.adapter.WithdrawRecordAdapter;

import cn.syvavan.kuwanapp.bean.response.RespWithdrawRecordBean;
import cn.syvavan.kuwanapp.http.status.ResultState;
import cn.syvavan.kuwanapp.user.UserViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.base.BaseFragment;
import ui.base.BindingAdapters;

public final class WithdrawRecordFragment extends BaseFragment<RefreshListBinding, UserViewModel> {
    public final Lazy adapter$delegate = LazyKt.lazy(new RecordAdapterFactory());
    public final Lazy index$delegate = LazyKt.lazy(new IndexFactory());
    /**
     * One-based page number; loadData reads whatever value it holds at call time.
     */
    public int page = 1;
    public final int pageSize = 20;
    /**
     * Created once. The adapter and the result handler work on this same instance, which is what
     * keeps them in step.
     */
    public final Lazy records = LazyKt.lazy(RecordListFactory.instance);

    private final class RecordAdapterFactory extends Lambda<WithdrawRecordAdapter> implements kotlin.jvm.functions.Function0<WithdrawRecordAdapter> {
        public RecordAdapterFactory() {
            super(0);
        }

        @Override
        public WithdrawRecordAdapter invoke() {
            // The adapter gets the very list the result handler clears and fills, so in-place
            // edits followed by notifyDataSetChanged are what update the rows. Replacing the list
            // object would cut the adapter off from it.
            return new WithdrawRecordAdapter(WithdrawRecordFragment.getRecords(WithdrawRecordFragment.this));
        }
    }

    // Reads the tab index passed in the fragment arguments.
    private final class IndexFactory extends Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {
        public IndexFactory() {
            super(0);
        }

        @Override
        public Integer invoke() {
            Bundle arguments = WithdrawRecordFragment.this.getArguments();
            // With no arguments bundle or no extra_index entry, the index is 0.
            return arguments != null ? arguments.getInt("extra_index", 0) : 0;
        }
    }

    public WithdrawRecordFragment() {
    }

    /**
     * Static access to the lazy list, used by the adapter factory and the result handler.
     */
    public static final List getRecords(WithdrawRecordFragment withdrawRecordFragment) {
        return (List) withdrawRecordFragment.records.getValue();
    }

    @Override
    public void initViews() {
        RefreshListBinding refreshListBinding = (RefreshListBinding) getBinding();
        refreshListBinding.refreshLayout.setOnRefreshLoadMoreListener(new WithdrawRecordRefreshListener(this));
        RecyclerView recyclerView = refreshListBinding.rvList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvList");
        recyclerView.setAdapter((WithdrawRecordAdapter) this.adapter$delegate.getValue());
    }

    @Override
    public void observeData() {
        super.observeData();
        ((UserViewModel) getViewModel()).withdrawRecordState.observe(this, new Observer<ResultState<? extends RespWithdrawRecordBean>>() {
            @Override
            public void onChanged(ResultState<? extends RespWithdrawRecordBean> resultState) {
                Intrinsics.checkNotNullExpressionValue(resultState, "it");

                final class RecordResultHandler extends Lambda<Unit> implements kotlin.jvm.functions.Function1<RespWithdrawRecordBean, Unit> {
                    public RecordResultHandler() {
                        super(1);
                    }

                    @Override
                    public Unit invoke(RespWithdrawRecordBean respWithdrawRecordBean) {
                        Intrinsics.checkNotNullParameter(respWithdrawRecordBean, "it");
                        List<RespWithdrawRecordBean.Record> info = respWithdrawRecordBean.getInfo();
                        WithdrawRecordFragment fragment = WithdrawRecordFragment.this;
                        // Page 1 clears the list before appending, so a refresh replaces the rows.
                        // Later pages close the load-more footer: for example, an empty page 3
                        // marks no more data and a non-empty one simply ends loading.
                        if (fragment.page == 1) {
                            WithdrawRecordFragment.getRecords(fragment).clear();
                        } else if (info.isEmpty()) {
                            ((RefreshListBinding) WithdrawRecordFragment.this.getBinding()).refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            ((RefreshListBinding) WithdrawRecordFragment.this.getBinding()).refreshLayout.finishLoadMore();
                        }
                        WithdrawRecordFragment.getRecords(WithdrawRecordFragment.this).addAll(info);
                        // The empty view is shown only when no rows are held after appending, so
                        // an empty later page over existing rows keeps the list visible.
                        if (WithdrawRecordFragment.getRecords(WithdrawRecordFragment.this).isEmpty()) {
                            WithdrawRecordFragment.this.showEmpty();
                        }
                        ((WithdrawRecordAdapter) WithdrawRecordFragment.this.adapter$delegate.getValue()).notifyDataSetChanged();
                        return Unit.INSTANCE;
                    }
                }

                // The handler runs on success; the final argument is passed as null.
                BindingAdapters.parseState(WithdrawRecordFragment.this, resultState, new RecordResultHandler(), null);
            }
        });
    }

    public void loadData() {
        UserViewModel model = (UserViewModel) getViewModel();
        // The API index is one higher than the tab index, so tab 0 requests index 1.
        int index = ((Number) this.index$delegate.getValue()).intValue() + 1;
        int currentPage = this.page;
        int size = this.pageSize;
        // The lambda captures the index, page and size read just above, so page must be set before
        // loadData is called.
        BindingAdapters.request(model, (Function1<Continuation<Object>, Object>) continuation -> BindingAdapters.getApiService(model).withdrawRecords(index, currentPage, size, continuation), model.withdrawRecordState, true, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page, which replaces the rows held.
        this.page = 1;
        loadData();
    }

    @Override
    public int getLayoutId() {
        return cn.syvavan.kuwanapp.R.layout.fragment_widraw_record;
    }

    /**
     * Shows the refresh layout and hides the empty view.
     */
    public void onLoadResult(boolean z) {
        RefreshListBinding refreshListBinding = (RefreshListBinding) getBinding();
        View smartRefreshLayout = refreshListBinding.refreshLayout;
        Intrinsics.checkNotNullExpressionValue(smartRefreshLayout, "mBinding.refreshLayout");
        // This method and showEmpty set the same two views in opposite ways.
        smartRefreshLayout.setVisibility(View.VISIBLE);
        View relativeLayout = refreshListBinding.llEmpty;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "mBinding.llEmpty");
        relativeLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the refresh layout and shows the empty view.
     */
    public void showEmpty() {
        RefreshListBinding refreshListBinding = (RefreshListBinding) getBinding();
        View smartRefreshLayout = refreshListBinding.refreshLayout;
        Intrinsics.checkNotNullExpressionValue(smartRefreshLayout, "mBinding.refreshLayout");
        smartRefreshLayout.setVisibility(View.GONE);
        View relativeLayout = refreshListBinding.llEmpty;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "mBinding.llEmpty");
        relativeLayout.setVisibility(View.VISIBLE);
    }
}
