/*
 * Handles a tap on a message row. For an unread message (haveRead not "1"), the row index is
 * stored in the activity's unusedCounter and a readMsg request is sent through the UserViewModel;
 * MessageReadHandler later uses that stored index as the row to mark read. Separately, a non-blank
 * pageUrl is opened in CommonWebviewActivity.
 */
package app.my.listener;

import cn.syvavan.kuwanapp.bean.response.RespMsgBean;
import cn.syvavan.kuwanapp.common.activity.CommonWebviewActivity;
import cn.syvavan.kuwanapp.my.activity.MessageActivity;
import cn.syvavan.kuwanapp.user.UserViewModel;

import ui.base.BindingAdapters;
import app.adapter.OnItemClickListener2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** 消息项点击 */
public final class MessageItemClickListener implements OnItemClickListener2 {

    public final MessageActivity activity;

    @Override
    public final void onItemClick(final int index) {
        final RespMsgBean msgBean = activity.getMessages().get(index);
        if (!kotlin.jvm.internal.Intrinsics.areEqual(msgBean.getHaveRead(), "1")) {
            // The index is overwritten on every unread tap, so a read result is applied to
            // whichever index was stored last.
            activity.unusedCounter = index;
            final UserViewModel viewModel = activity.getViewModel();
            final String msgId = msgBean.getId();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msgId, "msgId");
            // The lambda defers the readMsg API call until requestResult runs it with a coroutine
            // continuation; configSaveState is passed in alongside it.
            BindingAdapters.requestResult(viewModel, (Function1<Continuation<Object>, Object>) continuation -> BindingAdapters.getApiService(viewModel).readMsg(msgId, continuation), viewModel.configSaveState, true, false);
        }
        // Opens pageUrl in CommonWebviewActivity unless it is blank. This happens whether or
        // not the item was already read.
        if (!kotlin.text.StringsKt.isBlank(msgBean.getPageUrl())) {
            final CommonWebviewActivity.Launcher companion = CommonWebviewActivity.Companion;
            companion.start(activity.getSelf(), msgBean.getPageUrl(), false);
        }
    }

    public MessageItemClickListener(MessageActivity activity) {
        this.activity = activity;
    }
}
