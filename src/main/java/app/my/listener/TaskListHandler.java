package app.my.listener;

import cn.syvavan.kuwanapp.bean.response.RespTaskListBean;
import cn.syvavan.kuwanapp.my.activity.MyTaskActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.state.EmptyCallback;

/** 任务列表 */
public final class TaskListHandler extends Lambda<Unit> implements Function1<List<? extends RespTaskListBean>, Unit> {

    public final MyTaskActivity.TaskListObserver owner;

    @Override
    public Unit invoke(List<? extends RespTaskListBean> it) {
        final List<? extends RespTaskListBean> list = it;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
        // Page 1 replaces the list. On later pages an empty result calls j() and a non-empty one
        // calls h().
        if (owner.activity.page == 1) {
            owner.activity.getTaskList().clear();
        } else if (list.isEmpty()) {
            owner.activity.getBinding().refreshLayout.j();
        } else {
            owner.activity.getBinding().refreshLayout.h();
        }
        owner.activity.getTaskList().addAll(list);
        // If the list is still empty after appending, loadService switches to EmptyCallback.
        if (owner.activity.getTaskList().isEmpty()) {
            final p.k.a.b.e loadService = owner.activity.loadService;
            // loadService must be set before this point. If it is null, l() is called and throw
            // null raises a NullPointerException.
            if (loadService == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loadService");
                throw null;
            }
            loadService.a.b(EmptyCallback.class);
        }
        owner.activity.getTaskAdapter().notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public TaskListHandler(MyTaskActivity.TaskListObserver observer) {
        super(1);
        this.owner = observer;
    }
}
