package app.my.listener;

import cn.syvavan.kuwanapp.my.activity.MessageActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** 刷新和加载 */
public final class MessageRefreshListener implements p.o.a.b.d.d.f_2 {

    public final MessageActivity activity;

    /**
     * Pull-to-refresh: calls k() on the layout, then reloads messages.
     */
    @Override
    public void a(p.o.a.b.d.a.f_2 refreshLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        ((SmartRefreshLayout) refreshLayout).k();
        activity.loadMessages();
    }

    /**
     * Load-more uses the id of the last loaded message as the endId cursor. With no messages held,
     * it calls j() instead of loading.
     */
    @Override
    public void b(p.o.a.b.d.a.f_2 refreshLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        if (activity.getMessages().isEmpty()) {
            ((SmartRefreshLayout) refreshLayout).j();
        } else {
            activity.endId = activity.getMessages().get(activity.getMessages().size() - 1).getId();
            activity.loadMessages();
        }
    }

    public MessageRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }
}
