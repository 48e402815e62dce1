/*
 * Shows the user's task list with refresh and load-more. initViews wires TaskRefreshListener, the
 * adapter and TaskItemClickListener, then calls loadTasks. loadTasks requests the current page
 * from taskList and publishes the result into the UserViewModel's taskListState. observeData
 * passes every taskListState change through parseState to TaskListHandler. The adapter is built
 * lazily over the list from getTaskList, so both exist once initViews first reads getTaskAdapter.
 */
package cn.syvavan.kuwanapp.my.activity;

import androidx.lifecycle.Observer;

import ui.base.BaseActivity;
import ui.base.BindingAdapters;
import app.databinding.GameListBinding3;
import app.my.adapter.TaskAdapter;
import app.my.listener.TaskItemClickListener;
import app.my.listener.TaskListHandler;
import app.my.listener.TaskRefreshListener;
import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespTaskListBean;
import cn.syvavan.kuwanapp.http.status.ResultState;
import cn.syvavan.kuwanapp.user.UserViewModel;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 我的任务列表
 */
public final class MyTaskActivity extends BaseActivity<GameListBinding3, UserViewModel> {
    /**
     * Filled by TaskListFactory with a new empty list on the first getTaskList call.
     */
    public final Lazy taskList$delegate = LazyKt.lazy(TaskListFactory.INSTANCE);
    public final Lazy taskAdapter$delegate;
    /**
     * Page number sent to taskList; it starts at 1, unlike the "0" endId cursor of
     * MessageActivity.
     */
    public int page = 1;

    public MyTaskActivity() {
        // 延迟创建适配器，数据源为任务列表
        final class TaskAdapterFactory extends Lambda<TaskAdapter> implements Function0<TaskAdapter> {
            TaskAdapterFactory() {
                super(0);
            }

            @Override
            public TaskAdapter invoke() {
                return new TaskAdapter(getTaskList());
            }
        }
        taskAdapter$delegate = LazyKt.lazy(new TaskAdapterFactory());
    }

    public final List<RespTaskListBean> getTaskList() {
        return (List) taskList$delegate.getValue();
    }

    public final TaskAdapter getTaskAdapter() {
        return (TaskAdapter) this.taskAdapter$delegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_task;
    }

    @Override
    public void initViews() {
        applyStatusBar(false);
        ((GameListBinding3) getBinding()).refreshLayout.setOnRefreshLoadMoreListener(new TaskRefreshListener(this));
        ((GameListBinding3) getBinding()).rvGame.setAdapter(getTaskAdapter());
        getTaskAdapter().onItemClickListener = new TaskItemClickListener(this);
        // Runs after the adapter is attached, so the first request's results have a view ready to
        // show them.
        loadTasks();
    }

    public void loadTasks() {
        UserViewModel userViewModel = (UserViewModel) getViewModel();
        int i = MyTaskActivity.this.page;
        Objects.requireNonNull(userViewModel);
        // page is copied into i before the lambda, so the request keeps this call's page number
        // even if page changes before the coroutine runs.
        BindingAdapters.request(userViewModel, (Function1<Continuation<Object>, Object>) continuation -> BindingAdapters.getApiService(userViewModel).taskList(i, continuation), userViewModel.taskListState, true, false);
    }

    @Override
    public void observeData() {
        super.observeData();
        ((UserViewModel) getViewModel()).taskListState.observe(this, new TaskListObserver() {
            @Override
            public void onChanged(ResultState resultState) {
                BaseActivity baseActivity = MyTaskActivity.this;
                Intrinsics.checkNotNullExpressionValue(resultState, "it");
                BindingAdapters.parseState(baseActivity, resultState, new TaskListHandler(this), null);
            }
        });
    }

    /** Observer holder type the handler takes: it gives its handler this activity. */
    public abstract class TaskListObserver implements Observer<ResultState> {
        public final MyTaskActivity activity = MyTaskActivity.this;
    }
}
