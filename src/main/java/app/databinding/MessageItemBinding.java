/*
 * Declares the message row binding. A subclass constructor supplies the title TextView, and the
 * bindable message is set only through the abstract setMessage.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.syvavan.kuwanapp.bean.response.RespMsgBean;

public abstract class MessageItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @Bindable
    public RespMsgBean mMessage;

    public MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setMessage(@Nullable RespMsgBean message);
}
