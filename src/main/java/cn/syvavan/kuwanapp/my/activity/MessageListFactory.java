/*
 * Supplies MessageActivity's lazily created message list. The single static INSTANCE is reused,
 * yet each invoke returns a new ArrayList, so separate activity instances never share one list.
 */
package cn.syvavan.kuwanapp.my.activity;

import cn.syvavan.kuwanapp.bean.response.RespMsgBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 创建空的消息列表
 */
public final class MessageListFactory extends Lambda<List<RespMsgBean>> implements Function0<List<RespMsgBean>> {
    public static final MessageListFactory INSTANCE;

    static {
        MessageListFactory messageListFactory = new MessageListFactory();
        INSTANCE = messageListFactory;
    }

    public MessageListFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final List<RespMsgBean> invoke() {
        return new ArrayList();
    }
}
