package app.my.listener;

import cn.syvavan.kuwanapp.bean.response.RespMsgBean;
import cn.syvavan.kuwanapp.my.activity.MessageActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** 消息列表 */
public final class MessageListHandler extends Lambda<Unit> implements Function1<List<? extends RespMsgBean>, Unit> {

    public final MessageActivity.MessageListObserver owner;

    /**
     * An endId of "0" marks a first page, so the list is cleared before appending. On later pages
     * an empty result finishes load-more with no more data and a non-empty one just finishes it.
     */
    @Override
    public Unit invoke(List<? extends RespMsgBean> it) {
        final List<? extends RespMsgBean> list = it;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
        if (kotlin.jvm.internal.Intrinsics.areEqual(owner.activity.endId, "0")) {
            owner.activity.getMessages().clear();
        } else if (list.isEmpty()) {
            owner.activity.getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            owner.activity.getBinding().refreshLayout.finishLoadMore();
        }
        owner.activity.getMessages().addAll(list);
        // The empty view is shown only when nothing is held after appending.
        if (owner.activity.getMessages().isEmpty()) {
            owner.activity.showEmptyView();
        }
        owner.activity.getMessageAdapter().notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public MessageListHandler(MessageActivity.MessageListObserver observer) {
        super(1);
        this.owner = observer;
    }
}
