package app.my.listener;

import cn.syvavan.kuwanapp.my.activity.MessageActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/** 刷新和加载 */
public final class MessageRefreshListener implements OnRefreshLoadMoreListener {

    public final MessageActivity activity;

    /**
     * Pull-to-refresh: finishes the refresh, then reloads messages from the first page (endId "0").
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        ((SmartRefreshLayout) refreshLayout).finishRefresh();
        activity.endId = "0";
        activity.loadMessages();
    }

    /**
     * Load-more uses the id of the last loaded message as the endId cursor. With no messages held,
     * it finishes load-more with no more data instead of loading.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        if (activity.getMessages().isEmpty()) {
            ((SmartRefreshLayout) refreshLayout).finishLoadMoreWithNoMoreData();
        } else {
            activity.endId = activity.getMessages().get(activity.getMessages().size() - 1).getId();
            activity.loadMessages();
        }
    }

    public MessageRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }
}
