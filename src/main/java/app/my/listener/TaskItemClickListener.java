/*
 * Opens the ad wall for a tapped task: the row index picks the RespTaskListBean from the
 * activity's task list, and its id is passed to NavigationHelper.openAdWall.
 */
package app.my.listener;

import app.jsbridge.NavigationHelper;
import cn.syvavan.kuwanapp.bean.response.RespTaskListBean;
import cn.syvavan.kuwanapp.my.activity.MyTaskActivity;

import app.adapter.OnItemClickListener2;

/** 任务 */
public final class TaskItemClickListener implements OnItemClickListener2 {

    public final MyTaskActivity activity;

    @Override
    public final void onItemClick(final int index) {
        // The index must be valid for getTaskList(), or get throws.
        final RespTaskListBean taskBean = activity.getTaskList().get(index);
        NavigationHelper.INSTANCE.openAdWall(activity.getSelf(), taskBean.getId());
    }

    public TaskItemClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }
}
