/*
 * Shows the user's messages in a refresh and load-more list. initViews wires the refresh listener,
 * the adapter and the item click listener, then calls loadMessages. loadMessages requests one
 * msgList page starting after endId and publishes the outcome into the UserViewModel's
 * msgListState. observeData sends every msgListState change to MessageListHandler and every
 * configSaveState change to MessageReadHandler, both through BindingAdapters.parseState. The
 * adapter and its list come from two lazies, and the adapter is built over the list returned by
 * getMessages.
 */
package cn.syvavan.kuwanapp.my.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import ui.base.BaseActivity;
import ui.base.BindingAdapters;
import app.databinding.ListBaseBinding;
import app.my.adapter.MessageAdapter;
import app.my.listener.MessageItemClickListener;
import app.my.listener.MessageListHandler;
import app.my.listener.MessageReadHandler;
import app.my.listener.MessageRefreshListener;
import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespMsgBean;
import cn.syvavan.kuwanapp.http.status.ResultState;
import cn.syvavan.kuwanapp.user.UserViewModel;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 消息列表
 */
public final class MessageActivity extends BaseActivity<ListBaseBinding, UserViewModel> {
    /**
     * Built on the first getMessageAdapter call by the constructor's factory, which passes
     * getMessages, so the message list always exists once the adapter does.
     */
    public final Lazy messageAdapter$delegate;
    /**
     * Page size sent with every msgList request.
     */
    public final int pageSize = 20;
    public int unusedCounter;
    /**
     * Cursor sent as endId to msgList; it starts as "0" for the first request.
     */
    public String endId = "0";
    /**
     * Filled by MessageListFactory with a new empty list on the first getMessages call; Lazy then
     * returns that same list for the activity's lifetime.
     */
    public final Lazy messageList$delegate = LazyKt.lazy(MessageListFactory.INSTANCE);

    public MessageActivity() {
        // 延迟创建适配器，数据源为消息列表
        final class MessageAdapterFactory extends Lambda<MessageAdapter> implements Function0<MessageAdapter> {
            MessageAdapterFactory() {
                super(0);
            }

            @Override
            public MessageAdapter invoke() {
                return new MessageAdapter(getMessages());
            }
        }
        messageAdapter$delegate = LazyKt.lazy(new MessageAdapterFactory());
    }

    public final List<RespMsgBean> getMessages() {
        return (List) messageList$delegate.getValue();
    }

    public final MessageAdapter getMessageAdapter() {
        return (MessageAdapter) this.messageAdapter$delegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initViews() {
        applyStatusBar(false);
        ((ListBaseBinding) getBinding()).refreshLayout.setOnRefreshLoadMoreListener(new MessageRefreshListener(this));
        RecyclerView recyclerView = ((ListBaseBinding) getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvList");
        // Reading getMessageAdapter here forces both lazies, so the list and the adapter exist
        // before loadMessages issues its first request.
        recyclerView.setAdapter(getMessageAdapter());
        getMessageAdapter().onItemClickListener = new MessageItemClickListener(this);
        // The first request is made only after the adapter and both listeners are in place.
        loadMessages();
    }

    public void loadMessages() {
        UserViewModel userViewModel = (UserViewModel) getViewModel();
        String endId = MessageActivity.this.endId;
        int pageSize = MessageActivity.this.pageSize;
        Objects.requireNonNull(userViewModel);
        Intrinsics.checkNotNullParameter(endId, "endId");
        // endId and pageSize are copied into locals before the lambda, so the request keeps this
        // call's values even if the fields change before the coroutine runs; the result is
        // published to msgListState.
        BindingAdapters.request(userViewModel, (Function1<Continuation<Object>, Object>) continuation -> BindingAdapters.getApiService(userViewModel).msgList(endId, pageSize, continuation), userViewModel.msgListState, true, false);
    }

    /**
     * Hides the list area and shows the empty layout.
     */
    public void showEmptyView() {
        View view = ((ListBaseBinding) getBinding()).refreshLayout;
        Intrinsics.checkNotNullExpressionValue(view, "mBinding.refreshLayout");
        view.setVisibility(View.GONE);
        View view2 = ((ListBaseBinding) getBinding()).emptyLayout;
        Intrinsics.checkNotNullExpressionValue(view2, "mBinding.llEmpty");
        view2.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the refresh layout and hides the empty layout, the reverse of showEmptyView.
     */
    public void onLoadResult(boolean loaded) {
        View view = ((ListBaseBinding) getBinding()).refreshLayout;
        Intrinsics.checkNotNullExpressionValue(view, "mBinding.refreshLayout");
        view.setVisibility(View.VISIBLE);
        View view2 = ((ListBaseBinding) getBinding()).emptyLayout;
        Intrinsics.checkNotNullExpressionValue(view2, "mBinding.llEmpty");
        view2.setVisibility(View.GONE);
    }

    @Override
    public void observeData() {
        super.observeData();
        ((UserViewModel) getViewModel()).msgListState.observe(this, new MessageListObserver() {
            @Override
            public void onChanged(ResultState resultState) {
                BaseActivity baseActivity = MessageActivity.this;
                Intrinsics.checkNotNullExpressionValue(resultState, "it");
                BindingAdapters.parseState(baseActivity, resultState, new MessageListHandler(this), null);
            }
        });
        ((UserViewModel) getViewModel()).configSaveState.observe(this, new ReadMessageObserver() {
            @Override
            public void onChanged(ResultState resultState) {
                BaseActivity baseActivity = MessageActivity.this;
                Intrinsics.checkNotNullExpressionValue(resultState, "it");
                BindingAdapters.parseState(baseActivity, resultState, new MessageReadHandler(this), null);
            }
        });
    }

    /** Observer holder types the handlers take: each gives its handler this activity. */
    public abstract class MessageListObserver implements Observer<ResultState> {
        /**
         * Bound to the enclosing activity when the observer object is created.
         */
        public final MessageActivity activity = MessageActivity.this;
    }

    public abstract class ReadMessageObserver implements Observer<ResultState> {
        public final MessageActivity activity = MessageActivity.this;
    }
}
