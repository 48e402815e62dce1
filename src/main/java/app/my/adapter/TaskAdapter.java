/*
 * Binds each task entry to the item_my_task layout by passing it to the row's data binding; all
 * per-field display is left to that layout, and the constructor's list must not be null.
 */
package app.my.adapter;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespTaskListBean;

import app.databinding.TaskItemBaseBinding;

import app.adapter.BindingAdapter;
import app.adapter.BindingAdapter.BindingHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TaskAdapter extends BindingAdapter<RespTaskListBean> {
  public TaskAdapter(List<RespTaskListBean> list) {
    super(list, R.layout.item_my_task, 0L, 4);
    Intrinsics.checkParameterIsNotNull(list, "datas");
  }

  @Override
  public void bindItem(BindingHolder baseViewHolder, RespTaskListBean respTaskListBean) {
    Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
    Intrinsics.checkParameterIsNotNull(respTaskListBean, "item");
    TaskItemBaseBinding taskItemBaseBinding = (TaskItemBaseBinding) baseViewHolder.binding;
    // With no binding on the holder, the row is skipped silently.
    if (taskItemBaseBinding != null) {
      taskItemBaseBinding.setTask(respTaskListBean);
    }
  }
}
