/*
 * Binds one RespTaskListBean to a task row. setTask stores the task and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings reads six strings from the task and writes them to
 * the icon and six text views. It also shows the remark text only when the remark is non-empty.
 * All seven views are tagged, so the constructor fills the array without an id table.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import cn.syvavan.kuwanapp.bean.response.RespTaskListBean;

public class TaskItemBinding extends TaskItemBaseBinding  {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView descText;
    @NonNull
    public final android.widget.TextView remarkText;
    @NonNull
    public final android.widget.TextView totalMsgText;

    public TaskItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private TaskItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For the base class, slot 1 is the icon, slot 3 the subtitle and slot 2 the title; slots
        // 4 to 6 are the description, remark and total-message texts kept here.
        super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText = (android.widget.TextView) bindings[4];
        this.descText.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[5];
        this.remarkText.setTag(null);
        this.totalMsgText = (android.widget.TextView) bindings[6];
        this.totalMsgText.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only accepted variable; any other id returns false.
        if (1 == variableId) {
            setTask((RespTaskListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable RespTaskListBean Task) {
        this.task = Task;
        synchronized(this) {
            // Or-ing preserves a full-rebind bit that may already be pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a setTask arriving mid-bind triggers
            // another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String remarkProjectedTextRemark;
        int remarkProjectedTextRemarkIsEmptyViewVisible = 0;
        java.lang.String taskRemark = null;
        java.lang.String taskTotalMsg = null;
        java.lang.String taskDesc = null;
        java.lang.String taskLogo = null;
        java.lang.String taskSubTitle = null;
        java.lang.String taskTitle = null;
        cn.syvavan.kuwanapp.bean.response.RespTaskListBean task = this.task;

        // Mask 0x3 passes for a new task or a full rebind; with a null task every string stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (task != null) {
                    // read task.remark
                    taskRemark = task.getRemark();
                    // read task.totalMsg
                    taskTotalMsg = task.getTotalMsg();
                    // read task.desc
                    taskDesc = task.getDesc();
                    // read task.logo
                    taskLogo = task.getLogo();
                    // read task.subTitle
                    taskSubTitle = task.getSubTitle();
                    // read task.title
                    taskTitle = task.getTitle();
                }


                remarkProjectedTextRemark = taskRemark;
                // TextUtils.isEmpty is true for both null and "", so a null task or a missing
                // remark both hide the remark line. Example: remark "x" gives VISIBLE, while
                // remark "" gives GONE.
                boolean remarkEmpty = TextUtils.isEmpty(remarkProjectedTextRemark);
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= remarkEmpty ? 0x8L : 0x4L;
                }
                // the remark line is hidden when there is no remark
                remarkProjectedTextRemarkIsEmptyViewVisible = remarkEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ui.base.BindingAdapters.loadImage(this.iconView, taskLogo, false, true, 8.0f);
            ui.base.BindingAdapters.setText(this.descText, taskDesc);
            // Visibility is set before the text, so a hidden remark line still receives its null
            // or empty value.
            this.remarkText.setVisibility(remarkProjectedTextRemarkIsEmptyViewVisible);
            ui.base.BindingAdapters.setText(this.remarkText, taskRemark);
            ui.base.BindingAdapters.setText(this.totalMsgText, taskTotalMsg);
            ui.base.BindingAdapters.setText(this.subTitleText, taskSubTitle);
            ui.base.BindingAdapters.setText(this.titleText, taskTitle);
        }
    }
    /**
     * Starts all ones; after the constructor's invalidateAll it holds only the bits set by setTask
     * (0x1) and invalidateAll (0x2).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
        flag 2 (0x4L): remark not empty
        flag 3 (0x8L): remark empty
    flag mapping end*/
}
