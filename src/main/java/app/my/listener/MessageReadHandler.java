/*
 * Marks a message read when the readMsg response arrives with code 200. The row at the activity's
 * unusedCounter gets haveRead "1" and only that adapter item is refreshed. A null response or any
 * other code changes nothing.
 */
package app.my.listener;

import cn.syvavan.kuwanapp.http.status.BaseBean;
import cn.syvavan.kuwanapp.my.activity.MessageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** 标记已读 */
public final class MessageReadHandler extends Lambda<Unit> implements Function1<BaseBean<Object>, Unit> {

    public final MessageActivity.ReadMessageObserver owner;

    @Override
    public Unit invoke(BaseBean<Object> it) {
        final BaseBean<Object> bean = it;
        if (bean != null) {
            if (bean.getCode() == 200) {
                // Depends on unusedCounter still holding the index set by
                // MessageItemClickListener.
                owner.activity.getMessages().get(owner.activity.unusedCounter).setHaveRead("1");
                owner.activity.getMessageAdapter().notifyItemChanged(owner.activity.unusedCounter);
            }
        }
        return Unit.INSTANCE;
    }

    public MessageReadHandler(MessageActivity.ReadMessageObserver owner) {
        super(1);
        this.owner = owner;
    }
}
