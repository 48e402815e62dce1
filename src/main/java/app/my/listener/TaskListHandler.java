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
        // Page 1 replaces the list. On later pages an empty result finishes load-more with no more
        // data and a non-empty one just finishes it.
        if (owner.activity.page == 1) {
            owner.activity.getTaskList().clear();
        } else if (list.isEmpty()) {
            owner.activity.getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            owner.activity.getBinding().refreshLayout.finishLoadMore();
        }
        owner.activity.getTaskList().addAll(list);
        // If the list is still empty after appending, loadService switches to EmptyCallback.
        if (owner.activity.getTaskList().isEmpty()) {
            final com.kingja.loadsir.core.LoadService loadService = owner.activity.loadService;
            // loadService must be set before this point; if it is null this throws.
            if (loadService == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loadService");
                throw null;
            }
            loadService.showCallback(EmptyCallback.class);
        }
        owner.activity.getTaskAdapter().notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public TaskListHandler(MyTaskActivity.TaskListObserver observer) {
        super(1);
        this.owner = observer;
    }
}
