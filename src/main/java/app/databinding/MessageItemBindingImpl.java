/*
 * Binds one message to a row with a title, content, time text and a red dot. setMessage or
 * setVariable stores the message and sets bit 0x1, and invalidateAll sets 0x2. executeBindings
 * takes the flags under the lock, reads four fields and writes the texts through BindingAdapters.
 * It shows the dot unless the message is marked read.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import cn.syvavan.kuwanapp.bean.response.RespMsgBean;

import ui.base.BindingAdapters;

public class MessageItemBindingImpl extends MessageItemBinding {

    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView redDotView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView timeView;

    public MessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All five slots come from binding tags: 0 is the root, 1 the time, 2 the title, 3 the red
        // dot and 4 the content.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private MessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 2 goes to the base constructor as titleView, so its tag is cleared further down,
        // once the base has stored the field.
        super(bindingComponent, root, 0, (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeView = (TextView) bindings[1];
        this.timeView.setTag(null);
        this.redDotView = (ImageView) bindings[3];
        this.redDotView.setTag(null);
        this.contentView = (TextView) bindings[4];
        this.contentView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is taken, the same id that setMessage passes to notifyPropertyChanged. Other
        // ids return false and leave mMessage unchanged.
        if (3 == variableId) {
            setMessage((RespMsgBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(@Nullable RespMsgBean Message) {
        this.mMessage = Message;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing together under the lock means a setMessage during this pass sets
            // a new bit and requests another pass, instead of being lost.
            this.dirtyFlags = 0;
        }
        RespMsgBean message = this.mMessage;
        java.lang.String messageHaveRead = null;
        java.lang.String messageTitle = null;
        java.lang.String messageTimeCopyWriter = null;
        java.lang.String messageContent = null;
        boolean messageHaveReadEquals1 = false;
        int messageHaveReadEquals1ViewGONEViewVISIBLE = 0;

        // The mask 0x3 joins the message bit and the invalidate-all bit; either one rebinds all
        // four views together.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null message all four strings stay null. haveRead then compares unequal to
            // "1", so the red dot is shown.
            if (message != null) {
                // read message.title
                messageTitle = message.getTitle();
                // read message.content
                messageContent = message.getContent();
                // read message.timeCopyWriter
                messageTimeCopyWriter = message.getTimeCopyWriter();
                // read message.haveRead
                messageHaveRead = message.getHaveRead();
            }
            // read message.haveRead equals "1"
            messageHaveReadEquals1 = TextUtils.equals(messageHaveRead, "1");
            if ((dirtyFlags & 0x3L) != 0) {
                if (messageHaveReadEquals1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read message.haveRead equals "1" ? View.GONE : View.VISIBLE
            messageHaveReadEquals1ViewGONEViewVISIBLE = ((messageHaveReadEquals1) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.timeView, messageTimeCopyWriter);
            // For example, haveRead "1" gives View.GONE and hides the dot, while "0", null or any
            // other value gives View.VISIBLE.
            this.redDotView.setVisibility(messageHaveReadEquals1ViewGONEViewVISIBLE);
            BindingAdapters.setText(this.contentView, messageContent);
            BindingAdapters.setText(this.titleView, messageTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
