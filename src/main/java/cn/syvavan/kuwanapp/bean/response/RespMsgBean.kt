package cn.syvavan.kuwanapp.bean.response

// 消息：
data class RespMsgBean(
    val content: String = "", // 消息内容
    val gmtCreate: String = "", // 发送时间
    var haveRead: String = "", // 是否已读
    val id: String = "",
    val pageUrl: String = "", // 跳转地址
    val timeCopyWriter: String = "",
    val title: String = "", // 消息标题
    val userId: String = ""
)
