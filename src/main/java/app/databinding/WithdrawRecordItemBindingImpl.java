/*
 * Binds one RespWithdrawRecordBean.Record to a withdraw record row. setRecord, or setVariable with
 * id 1, stores the record, sets dirty bit 0x1 and requests a rebind. executeBindings copies and
 * clears the dirty mask under the object lock, reads the record's icon, title, money, remark and
 * creation time, and writes them to five views through BindingAdapters. Every view except the root
 * ConstraintLayout is passed to WithdrawRecordItemBinding; the root is kept here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import ui.base.BindingAdapters;
import cn.syvavan.kuwanapp.bean.response.RespWithdrawRecordBean;

public class WithdrawRecordItemBindingImpl extends WithdrawRecordItemBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty bits: 0x1 record changed, 0x2 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
    public WithdrawRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All six slots are filled from the layout's binding tags, and no view is found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private WithdrawRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Each mapped view has its binding tag cleared after lookup.
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.remarkText.setTag(null);
        this.subtitleView.setTag(null);
        this.time.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it, which drops a pending 0x1. Bit 0x2
                // still covers that case, because executeBindings tests 0x3.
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
        if (1 == variableId) {
            setRecord((RespWithdrawRecordBean.Record) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable RespWithdrawRecordBean.Record Record) {
        this.record = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 1 are told of the change before the rebind is requested.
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
        // Copying and then clearing under the lock means a setRecord call that arrives during the
        // pass sets 0x1 again and is applied on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordGmtCreate = null;
        java.lang.String recordMoney = null;
        RespWithdrawRecordBean.Record record = this.record;
        java.lang.String recordIcon = null;
        java.lang.String recordRemark = null;
        java.lang.String recordTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null record all five values remain null and are still handed to loadImage
                // and setText.
                if (record != null) {
                    // read record.gmtCreate
                    recordGmtCreate = record.getGmtCreate();
                    // read record.money
                    recordMoney = record.getMoney();
                    // read record.icon
                    recordIcon = record.getIcon();
                    // read record.remark
                    recordRemark = record.getRemark();
                    // read record.title
                    recordTitle = record.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The money string is shown in subtitleView and the creation time in time; the icon
            // uses the fixed loadImage arguments false, false and 0f.
            BindingAdapters.loadImage(this.iconView, recordIcon, false, false, 0f);
            BindingAdapters.setText(this.remarkText, recordRemark);
            BindingAdapters.setText(this.subtitleView, recordMoney);
            BindingAdapters.setText(this.time, recordGmtCreate);
            BindingAdapters.setText(this.titleText, recordTitle);
        }
    }
}
