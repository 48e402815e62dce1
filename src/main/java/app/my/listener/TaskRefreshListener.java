package app.my.listener;

import cn.syvavan.kuwanapp.my.activity.MyTaskActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** 刷新 */
public final class TaskRefreshListener implements p.o.a.b.d.d.f_2 {

    public final MyTaskActivity activity;

    /**
     * Load-more advances page before loading, so TaskListHandler appends instead of clearing.
     */
    @Override
    public void b(p.o.a.b.d.a.f_2 refreshLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        activity.page++;
        activity.loadTasks();
    }

    /**
     * Refresh resets page to 1, which makes TaskListHandler clear the list first.
     */
    @Override
    public void a(p.o.a.b.d.a.f_2 refreshLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        activity.page = 1;
        ((SmartRefreshLayout) refreshLayout).k();
        activity.loadTasks();
    }

    public TaskRefreshListener(MyTaskActivity activity) {
        this.activity = activity;
    }
}
