package cn.syvavan.kuwanapp.my.activity;

import cn.syvavan.kuwanapp.bean.response.RespTaskListBean;

import java.util.ArrayList;
import java.util.List;

import s.p.b.a;
import s.p.c.i;

/**
 * Stateless shared instance; each invoke returns a new empty ArrayList.
 */
public final class TaskListFactory extends i implements a<List<RespTaskListBean>> {
    public static final TaskListFactory INSTANCE;

    public TaskListFactory() {
        super(0);
    }

    static {
        INSTANCE = new TaskListFactory();
    }

    @Override // s.p.b.a
    public final List<RespTaskListBean> invoke() {
        return new ArrayList();
    }
}
