/*
 * Abstract holder for a task item binding. It keeps the icon, title and subtitle views that a
 * subclass pulls from the layout, plus the @Bindable RespTaskListBean that setTask must store and
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.syvavan.kuwanapp.bean.response.RespTaskListBean;

public abstract class TaskItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * A direct assignment here sets no dirty bit; the views follow it only after setTask or
   * invalidateAll.
   */
  @Bindable
  public RespTaskListBean task;

  public TaskItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView subTitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  public abstract void setTask(@Nullable RespTaskListBean task);
}
