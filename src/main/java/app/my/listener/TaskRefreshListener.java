/*
 * Drives paging for MyTaskActivity. Refresh resets page to 1 and load-more advances it, and each
 * then calls loadTasks. TaskListHandler then clears the list when page is 1 and appends on later
 * pages.
 */
package app.my.listener;

import cn.syvavan.kuwanapp.my.activity.MyTaskActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/** 刷新 */
public final class TaskRefreshListener implements OnRefreshLoadMoreListener {

    public final MyTaskActivity activity;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // page is incremented before loading, so from page 1 the next request asks for page 2.
        activity.page++;
        activity.loadTasks();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Set before loadTasks so that both the request and TaskListHandler see page 1.
        activity.page = 1;
        ((SmartRefreshLayout) refreshLayout).finishRefresh();
        activity.loadTasks();
    }

    public TaskRefreshListener(MyTaskActivity activity) {
        this.activity = activity;
    }
}
