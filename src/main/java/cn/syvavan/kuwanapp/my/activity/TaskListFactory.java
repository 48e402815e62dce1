/*
 * Supplies MyTaskActivity's lazily created task list. The single static INSTANCE is shared, but
 * each invoke returns a new empty ArrayList, so every activity instance gets its own list.
 */
package cn.syvavan.kuwanapp.my.activity;

import cn.syvavan.kuwanapp.bean.response.RespTaskListBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskListFactory extends Lambda<List<RespTaskListBean>> implements Function0<List<RespTaskListBean>> {
    public static final TaskListFactory INSTANCE;

    public TaskListFactory() {
        super(0);
    }

    static {
        INSTANCE = new TaskListFactory();
    }

    @Override // kotlin.jvm.functions.Function0
    public final List<RespTaskListBean> invoke() {
        return new ArrayList();
    }
}
