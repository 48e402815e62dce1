/*
 * Gives typed access to the views of one withdraw record row and to the record shown in it. The
 * view references are fixed in the constructor, while the record is the one mutable field,
 * replaced through the abstract setRecord.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.syvavan.kuwanapp.bean.response.RespWithdrawRecordBean;

/**
 * Base for a withdraw record row: icon, money (subtitleView), remark, time and title, plus the
 * bound Record, replaced via setRecord.
 */
public abstract class WithdrawRecordItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView titleText;

    /**
     * Holds the row's current record; it is not final, so it can change when the row is reused for
     * another item.
     */
    @Bindable
    public RespWithdrawRecordBean.Record record;

    public WithdrawRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView, TextView subtitleView, TextView remarkText, TextView time,
            TextView titleText) {
        // ViewDataBinding is set up first, before the five view fields are filled from the
        // arguments.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.remarkText = remarkText;
        this.time = time;
        this.titleText = titleText;
    }

    /**
     * May receive null; filling the views from the record is the subclass's job.
     */
    public abstract void setRecord(@Nullable RespWithdrawRecordBean.Record record);
}
