package cn.syvavan.kuwanapp.my.activity;

import cn.syvavan.kuwanapp.bean.response.RespMsgBean;

import java.util.ArrayList;
import java.util.List;

import s.p.b.a;
import s.p.c.i;

/**
 * 创建空的消息列表
 */
public final class MessageListFactory extends i implements a<List<RespMsgBean>> {
    /**
     * Stateless shared instance; each invoke returns a new empty ArrayList, so users of INSTANCE
     * never share one list.
     */
    public static final MessageListFactory INSTANCE;

    static {
        MessageListFactory messageListFactory = new MessageListFactory();
        INSTANCE = messageListFactory;
    }

    public MessageListFactory() {
        super(0);
    }

    @Override // s.p.b.a
    public final List<RespMsgBean> invoke() {
        return new ArrayList();
    }
}
